package com.norridor.huibase.BaseAction;

import android.content.Context;

/**
 * Base of the presenters; it keeps the context the presenter was built with.
 */
public class BaseJsonAction {

    protected Context mContext;

    public BaseJsonAction(Context context) {
        this.mContext = context;
    }
}
