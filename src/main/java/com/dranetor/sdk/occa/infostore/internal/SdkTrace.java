package com.dranetor.sdk.occa.infostore.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an SDK collection method whose calls the logging aspect traces; methodName names the
 * call in the trace when it differs from the Java method.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
@interface SdkTrace
{
    // An empty default means the trace uses the Java method name. CLASS retention keeps the
    // annotation out of runtime reflection.
    String methodName() default "";
}
