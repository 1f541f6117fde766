/*
 * One category: id, name, and its child categories, an empty list by default.
 */
package com.jalnotro.helpservice.module_findafind.bean;

import java.util.ArrayList;
import java.util.List;

public class ClassfyBean {

    public String typeId;//分类id

    public String typeName;//分类名称
    public List<ClassfyInsiseBean>  rowsBeans=new ArrayList<>();//子分类
}
