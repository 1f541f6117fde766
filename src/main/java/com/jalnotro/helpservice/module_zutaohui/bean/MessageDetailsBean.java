package com.jalnotro.helpservice.module_zutaohui.bean;

import java.io.Serializable;
import java.util.List;

public class MessageDetailsBean implements Serializable {
}
