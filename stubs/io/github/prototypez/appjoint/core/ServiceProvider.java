// Stand-in for AppJoint's @ServiceProvider (io.github.prototypez:app-joint-core): marks the class
// that implements a cross-module service interface. The real Gradle plugin collects these at build
// time; here they are listed by name in AppJoint.SERVICE_PROVIDERS.
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
