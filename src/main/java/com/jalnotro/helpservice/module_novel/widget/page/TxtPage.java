package com.jalnotro.helpservice.module_novel.widget.page;

import java.util.List;

/**
 * 显示到内容的页面信息，记录了当前页对应在整个文件内容中的位置
 */
public class TxtPage {
    /**
     * Package-private fields, so only classes in this package fill them.
     */
    int position;
    String title;
    List<String> lines;
    int titleLines;
}
