package com.baidu.mapapi.search.base;

/** Stand-in for the Baidu Map SDK's LanguageType (not served here). */
public enum LanguageType {
    LanguageTypeChinese
}
