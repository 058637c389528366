package com.peldaza.haguan.Utils;

/**
 * 加载动画的构建者，Z_TYPE 通过反射创建其子类
 */
public abstract class ZLoadingBuilder {
}
