/*
 * Holds the shared state for one search request: optionBuilder collects the query parameters,
 * isToken and isSign start true, and getUrlDomain maps a UrlProvider to the request's address.
 */
package com.baidu.platform.base;

import com.baidu.platform.domain.UrlProvider;
import com.baidu.platform.util.BaseParamBuilder;

/**
 * 检索请求的基类：子类在构造时往 optionBuilder 里加参数，并说明是否带 token 和签名，
 * getUrlDomain 给出该检索对应的域名
 */
public abstract class SearchRequest {

    protected BaseParamBuilder optionBuilder = new BaseParamBuilder();

    protected boolean isToken = true;

    protected boolean isSign = true;

    protected void setToken(boolean isToken) {
        this.isToken = isToken;
    }

    protected void setSign(boolean isSign) {
        this.isSign = isSign;
    }

    public abstract String getUrlDomain(UrlProvider urlProvider);
}
