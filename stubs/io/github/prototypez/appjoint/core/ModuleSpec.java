// Stand-in for AppJoint's @ModuleSpec (io.github.prototypez:app-joint-core): marks a module's
// Application. The real Gradle plugin collects these at build time; here they are listed by name in
// AppJoint.MODULE_APPLICATIONS.
package io.github.prototypez.appjoint.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModuleSpec {
}
