// Stand-in for AppJoint's @AppSpec (io.github.prototypez:app-joint-core): marks the main
// Application. The real Gradle plugin reads it at build time; here it only marks the class.
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AppSpec {
}
