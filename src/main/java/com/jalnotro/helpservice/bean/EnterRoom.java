/*
 * Plain data holder for one room: owner uid, nick and avatar, title, thumbnail, intro and
 * announcement, view and follow counts, play status and times, category and video quality, plus
 * hidden and forbid flags; it declares no accessors.
 */
package com.jalnotro.helpservice.bean;

public class EnterRoom {

    private int uid;
    private String nick;
    private String slug;
    private String avatar;
    private String title;
    private String thumb;
    private String status;
    private String intro;
    private int view;
    private int follow;
    private String announcement;
    private boolean hidden;
    private int no;
    private boolean play_status;
    private int screen;
    private int weight;
    private String play_at;
    private String last_play_at;
    private String category_id;
    private String category_name;
    private String video_quality;
    private boolean forbid_status;
    private boolean police_forbid;


}
