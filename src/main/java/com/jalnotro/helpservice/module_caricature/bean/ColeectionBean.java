package com.jalnotro.helpservice.module_caricature.bean;

import java.io.Serializable;
import java.util.List;

public class ColeectionBean implements Serializable {
}
