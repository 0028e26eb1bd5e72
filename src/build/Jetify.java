import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

/**
 * Build step, run by the pom with Java's single-file launcher: jetifier-processor rewrites the
 * android.support references in each jar named as an argument to AndroidX, in place.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String name : args) {
            File jar = new File(name);
            File androidx = new File(name + ".androidx");
            processor.transform2(Collections.singleton(new FileMapping(jar, androidx)), true, false);
            Files.move(androidx.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
