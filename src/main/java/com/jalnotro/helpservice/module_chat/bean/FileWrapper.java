package com.jalnotro.helpservice.module_chat.bean;

import java.io.File;

/**
 * A local file offered for sending, with its checked state in the list.
 */
public class FileWrapper {
    private File file;
    private boolean isCheck;

    public FileWrapper(File file, boolean isCheck) {
        this.file = file;
        this.isCheck = isCheck;
    }

    public File getFile() {
        return file;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }
}
