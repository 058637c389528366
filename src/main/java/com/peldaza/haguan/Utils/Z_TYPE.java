/*
 * Ties each enum constant to a builder class and creates a fresh instance of that class by
 * reflection on each call.
 */
package com.peldaza.haguan.Utils;

public enum Z_TYPE {
    DOUBLE_CIRCLE(DoubleCircleBuilder.class);
    private final Class<?> mBuilderClass;

    Z_TYPE(Class<?> builderClass) {
        mBuilderClass = builderClass;
    }

    @SuppressWarnings("unchecked")
    <T extends ZLoadingBuilder> T newInstance() {
        ZLoadingBuilder builder = null;
        try {
            // Needs an accessible no-argument constructor; on any failure the stack trace is
            // printed and null is returned.
            builder = (ZLoadingBuilder) mBuilderClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) builder;
    }

}
