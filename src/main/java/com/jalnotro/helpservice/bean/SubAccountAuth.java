/*
 * Carries a sub-account's identity and certificate data as public fields with no accessors,
 * keeping images both as File objects and as strings.
 */
package com.jalnotro.helpservice.bean;

import java.io.File;
import java.io.Serializable;

public class SubAccountAuth implements Serializable {

    /**
     * Keeping this id fixed lets stored instances still deserialize after compatible field
     * changes.
     */
    private static final long serialVersionUID = -2586806212606325923L;
    public String entUserId;
    public String subAccountId;
    public String realName;// 真实姓名
    public String idcardNo;// 身份证号码
    /**
     * A File serializes only its path, so a serialized instance carries no file contents.
     */
    public File idZhengFile;// 身份证正反面图片
    public File idFanFile;// 身份证正反面图片

    public String idFileZheng;// 身份证正反面图片
    public String idFileFan;// 身份证正反面图片

    public String aptitudeNo;// 资质证书编号
    public String aptitudeFile;// 资质证书影印件
    public File aptitudeFileFile;// 资质证书影印件

}
