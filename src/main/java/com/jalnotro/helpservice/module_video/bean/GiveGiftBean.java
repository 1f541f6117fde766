package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

/**
 * Answer of sending a gift; the screens read only the envelope's code.
 */
public class GiveGiftBean implements Serializable {
}
