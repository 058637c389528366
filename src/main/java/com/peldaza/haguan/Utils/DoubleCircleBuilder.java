package com.peldaza.haguan.Utils;

/**
 * 双圆环加载动画的构建者
 */
public class DoubleCircleBuilder extends ZLoadingBuilder {
}
