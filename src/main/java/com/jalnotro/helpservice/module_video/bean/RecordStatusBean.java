/*
 * Holds one recording session's settings for capture, preview and edit: time limits in
 * milliseconds, filter, beauty, music, speed, mirroring and output paths. Several settings come in
 * pairs, a base value and an Edit copy. Setting the base filter index, filter name, music name,
 * file or position also overwrites its Edit copy, while Edit setters change only the copy. The
 * beauty level drives the three beauty strengths only while the global beauty flag is true. The
 * constructor leaves every field at its declared default.
 */
package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;

public class RecordStatusBean implements Serializable {
    //录制时间-默认录制时长
    private int mRecordDefaultTime = 2 * 1000;
    //录制时间-最小录制时长
    private int mRecordMinTime = 20 * 1000;
    //录制时间-最长录制时长
    private int mRecordMaxTime = 60 * 1000;
    //预览启动的界面
    //true 为编辑
    //false 为预览
    private boolean isEdit = false;

    //滤镜
    private int filterIndex = 0;
    /**
     * Edit copy of filterIndex; it starts at 0 like the base and is overwritten whenever
     * setFilterIndex runs.
     */
    private int filterIndexEdit = 0;
    /**
     * filterName and its Edit copy both start as "None".
     */
    private String filterName = "None";
    private String filterNameEdit = "None";

    //美颜相关
    private int beautyLevel = 3;
    /**
     * The three strengths start at 0.6, which equals the default beautyLevel 3 divided by 5 as
     * setBeautyLevel computes it.
     */
    private float skinGrinding = 0.6f;
    private float skinWhitening = 0.6f;
    private float ruddy = 0.6f;
    //全局配置
    private boolean isBeautyLevel = true;

    //音乐相关
    private String musicNo = "";
    /**
     * The Edit copies of music number and name start equal to their base values; musicFile and
     * musicFileEdit start null.
     */
    private String musicNoEdit = "";
    private String musicName = "音乐";
    private String musicNameEdit = "音乐";
    private String musicFile;
    private String musicFileEdit;
    private int musicPosition = 0;
    private int musicPositionEdit = 0;
    //控制声音的大小
    private int musicCurrent = 50;

    //选择的录制速度
    private double speed = 1.0d;
    //录制速率的索引
    private int speedIndex = 1;

    //镜像翻转
    private boolean isUpend = false;

    //预览时间为20s录制的地址
    private String filePath20s = "";
    //预览时间为crop录制的地址
    private String filePathCrop = "";

    public RecordStatusBean() {
    }

    public String getFilePath20s() {
        return filePath20s;
    }

    public void setFilePath20s(String filePath20s) {
        this.filePath20s = filePath20s;
    }

    public String getFilePathCrop() {
        return filePathCrop;
    }

    public void setFilePathCrop(String filePathCrop) {
        this.filePathCrop = filePathCrop;
    }

    public boolean isUpend() {
        return isUpend;
    }

    public void setUpend(boolean upend) {
        isUpend = upend;
    }

    public String getMusicNoEdit() {
        return musicNoEdit;
    }

    public void setMusicNoEdit(String musicNoEdit) {
        this.musicNoEdit = musicNoEdit;
    }

    public String getMusicNo() {
        return musicNo;
    }

    /**
     * Unlike the music name, file and position setters, this leaves musicNoEdit unchanged.
     */
    public void setMusicNo(String musicNo) {
        this.musicNo = musicNo;
    }

    public int getSpeedIndex() {
        return speedIndex;
    }

    /**
     * speedIndex and speed are stored separately; neither setter updates the other, and nothing
     * here keeps them matched.
     */
    public void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getMusicCurrent() {
        return musicCurrent;
    }

    public void setMusicCurrent(int musicCurrent) {
        this.musicCurrent = musicCurrent;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only flips the flag; no paired values are copied when switching between edit and preview.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Milliseconds; the declared default 2 * 1000 is 2000 ms.
     */
    public int getRecordDefaultTime() {
        return mRecordDefaultTime;
    }

    public void setRecordDefaultTime(int mRecordDefaultTime) {
        this.mRecordDefaultTime = mRecordDefaultTime;
    }

    /**
     * Default 20000 ms; no setter here checks it against the default or the maximum.
     */
    public int getRecordMinTime() {
        return mRecordMinTime;
    }

    public void setRecordMinTime(int mRecordMinTime) {
        this.mRecordMinTime = mRecordMinTime;
    }

    /**
     * Default 60000 ms.
     */
    public int getRecordMaxTime() {
        return mRecordMaxTime;
    }

    public void setRecordMaxTime(int mRecordMaxTime) {
        this.mRecordMaxTime = mRecordMaxTime;
    }

    public int getFilterIndexEdit() {
        return filterIndexEdit;
    }

    /**
     * Changes only the copy; a later setFilterIndex call overwrites this value.
     */
    public void setFilterIndexEdit(int filterIndexEdit) {
        this.filterIndexEdit = filterIndexEdit;
    }

    public String getFilterNameEdit() {
        return filterNameEdit;
    }

    public void setFilterNameEdit(String filterNameEdit) {
        this.filterNameEdit = filterNameEdit;
    }

    public String getMusicNameEdit() {
        return musicNameEdit;
    }

    public void setMusicNameEdit(String musicNameEdit) {
        this.musicNameEdit = musicNameEdit;
    }

    public String getMusicFileEdit() {
        return musicFileEdit;
    }

    public void setMusicFileEdit(String musicFileEdit) {
        this.musicFileEdit = musicFileEdit;
    }

    public int getMusicPositionEdit() {
        return musicPositionEdit;
    }

    public void setMusicPositionEdit(int musicPositionEdit) {
        this.musicPositionEdit = musicPositionEdit;
    }

    public String getMusicName() {
        return musicName;
    }

    /**
     * Writing the base value also resets the Edit copy, so call this before setMusicNameEdit or
     * the edit choice is lost.
     */
    public void setMusicName(String musicName) {
        this.musicName = musicName;
        this.musicNameEdit = musicName;
    }

    public String getMusicFile() {
        return musicFile;
    }

    /**
     * Also overwrites musicFileEdit with the same value.
     */
    public void setMusicFile(String musicFile) {
        this.musicFile = musicFile;
        this.musicFileEdit = musicFile;
    }

    public int getMusicPosition() {
        return musicPosition;
    }

    public void setMusicPosition(int musicPosition) {
        this.musicPosition = musicPosition;
        this.musicPositionEdit = musicPosition;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    /**
     * Also overwrites filterIndexEdit with the same value.
     */
    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
        this.filterIndexEdit = filterIndex;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
        this.filterNameEdit = filterName;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    @Override
    public String toString() {
        // Lists every field except filePath20s and filePathCrop.
        return "RecordStatusBean{" +
                "mRecordDefaultTime=" + mRecordDefaultTime +
                ", mRecordMinTime=" + mRecordMinTime +
                ", mRecordMaxTime=" + mRecordMaxTime +
                ", isEdit=" + isEdit +
                ", filterIndex=" + filterIndex +
                ", filterIndexEdit=" + filterIndexEdit +
                ", filterName='" + filterName + '\'' +
                ", filterNameEdit='" + filterNameEdit + '\'' +
                ", beautyLevel=" + beautyLevel +
                ", skinGrinding=" + skinGrinding +
                ", skinWhitening=" + skinWhitening +
                ", ruddy=" + ruddy +
                ", isBeautyLevel=" + isBeautyLevel +
                ", musicNo='" + musicNo + '\'' +
                ", musicNoEdit='" + musicNoEdit + '\'' +
                ", musicName='" + musicName + '\'' +
                ", musicNameEdit='" + musicNameEdit + '\'' +
                ", musicFile='" + musicFile + '\'' +
                ", musicFileEdit='" + musicFileEdit + '\'' +
                ", musicPosition=" + musicPosition +
                ", musicPositionEdit=" + musicPositionEdit +
                ", musicCurrent=" + musicCurrent +
                ", speed=" + speed +
                ", speedIndex=" + speedIndex +
                ", isUpend=" + isUpend +
                '}';
    }

    /**
     * While isBeautyLevel is true, level / 5f goes to all three strengths: level 3 gives 0.6 and
     * level 5 gives 1.0. No clamp is applied, so level 10 gives 2.0. With the flag false, only
     * beautyLevel changes and the strengths keep their last values.
     */
    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
        if (isBeautyLevel) {
            float value = beautyLevel / 5f;
            this.skinGrinding = value;
            this.skinWhitening = value;
            this.ruddy = value;
        }
    }

    public float getSkinGrinding() {
        return skinGrinding;
    }

    /**
     * Sets grinding alone; the next setBeautyLevel(int) call made while the flag is true
     * overwrites it.
     */
    public void setSkinGrinding(float skinGrinding) {
        this.skinGrinding = skinGrinding;
    }

    public float getSkinWhitening() {
        return skinWhitening;
    }

    public void setSkinWhitening(float skinWhitening) {
        this.skinWhitening = skinWhitening;
    }

    public float getRuddy() {
        return ruddy;
    }

    public void setRuddy(float ruddy) {
        this.ruddy = ruddy;
    }

    public boolean isBeautyLevel() {
        return isBeautyLevel;
    }

    /**
     * This boolean overload sets the flag only and does not recompute the strengths, so turning it
     * on takes effect at the next setBeautyLevel(int) call.
     */
    public void setBeautyLevel(boolean beautyLevel) {
        isBeautyLevel = beautyLevel;
    }
}
