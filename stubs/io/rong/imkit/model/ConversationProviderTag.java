// Stand-in for io.rong.imkit.model.ConversationProviderTag of the RongCloud IMKit 2.x SDK: put on a
// IContainerItemProvider.ConversationProvider to say which conversation type (its getName()) it shows and
// where the portrait goes (1 left, 2 right, 3 none).
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConversationProviderTag {
    String conversationType();

    int portraitPosition() default 1;
}
