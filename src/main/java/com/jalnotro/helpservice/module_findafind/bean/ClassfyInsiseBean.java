/*
 * Child category entry whose constructor takes id, int image and name in that order, unlike the
 * field order.
 */
package com.jalnotro.helpservice.module_findafind.bean;

public class ClassfyInsiseBean {
    public String classfyName;
    public int classfyImg;//图片用的本地 ，注意！
    public String classfyId;

    public ClassfyInsiseBean(String classfyId,int classfyImg,String classfyName){
        this.classfyId=classfyId;
        this.classfyImg=classfyImg;
        this.classfyName=classfyName;
    }
}
