/*
 * Runtime-retained method marker read reflectively through value(); with no argument given, it
 * answers requests made with code 0.
 */
package app.permission.request.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method PermissionHelper calls when the permissions of request code value() are granted. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Granted {
    int value() default 0;
}
