/*
 * Chainable builder: the adders return T, and buildString renders the parameters.
 */
package com.baidu.platform.util;

import java.util.Map;

/**
 * 检索参数的构造接口
 */
public interface ParamBuilder<T> {

    T params(Map<String, String> params);

    T addParams(String key, String val);

    String buildString();
}
