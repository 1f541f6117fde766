package com.jalnotro.helpservice.module_caricature.bean;

import java.io.Serializable;

/**
 * Answer of the join-collection and share requests. Only its code and message are read, so it
 * carries no fields of its own.
 */
public class ColeectionBean implements Serializable {
}
