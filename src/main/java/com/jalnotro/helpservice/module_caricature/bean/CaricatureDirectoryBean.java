package com.jalnotro.helpservice.module_caricature.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class CaricatureDirectoryBean implements Parcelable {
    public static class ChapterListBean implements Parcelable{

        private String chapterTitle;
        private String indexComic;
        private String coverPath;
        private int indexChapter;
        private String chapterDt;
        private String comicId;
        private String navbarCode;

        private boolean isExit;//判断本地是不是否有此漫画

        public boolean isExit() {
            return isExit;
        }

        public void setExit(boolean exit) {
            isExit = exit;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public String getIndexComic() {
            return indexComic;
        }

        public void setIndexComic(String indexComic) {
            this.indexComic = indexComic;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public int getIndexChapter() {
            return indexChapter;
        }

        public void setIndexChapter(int indexChapter) {
            this.indexChapter = indexChapter;
        }

        public String getChapterDt() {
            return chapterDt;
        }

        public void setChapterDt(String chapterDt) {
            this.chapterDt = chapterDt;
        }

        public String getComicId() {
            return comicId;
        }

        public void setComicId(String comicId) {
            this.comicId = comicId;
        }

        public String getNavbarCode() {
            return navbarCode;
        }

        public void setNavbarCode(String navbarCode) {
            this.navbarCode = navbarCode;
        }

        public ChapterListBean() {
        }




        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.chapterTitle);
            dest.writeString(this.indexComic);
            dest.writeString(this.coverPath);
            dest.writeInt(this.indexChapter);
            dest.writeString(this.chapterDt);
            dest.writeString(this.comicId);
            dest.writeString(this.navbarCode);
            dest.writeByte(this.isExit ? (byte) 1 : (byte) 0);
        }

        protected ChapterListBean(Parcel in) {
            this.chapterTitle = in.readString();
            this.indexComic = in.readString();
            this.coverPath = in.readString();
            this.indexChapter = in.readInt();
            this.chapterDt = in.readString();
            this.comicId = in.readString();
            this.navbarCode = in.readString();
            this.isExit = in.readByte() != 0;
        }

        public static final Creator<ChapterListBean> CREATOR = new Creator<ChapterListBean>() {
            @Override
            public ChapterListBean createFromParcel(Parcel source) {
                return new ChapterListBean(source);
            }

            @Override
            public ChapterListBean[] newArray(int size) {
                return new ChapterListBean[size];
            }
        };
    }



    @Id
    private Long _id;
    private String comicId;
    private String headerImg;
    private String comicName;
    private int haveSeeIndexChapter;
    private boolean isSelect;
    private boolean isExit;//判断本地是不是否有此漫画

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getComicName() {
        return comicName;
    }

    public void setComicName(String comicName) {
        this.comicName = comicName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getComicId() {
        return comicId;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getHaveSeeIndexChapter() {
        return this.haveSeeIndexChapter;
    }

    public void setHaveSeeIndexChapter(int haveSeeIndexChapter) {
        this.haveSeeIndexChapter = haveSeeIndexChapter;
    }

    public List<ChapterListBean> getChapterList() {
        return this.chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    @Convert(converter = ChapterListBean_Converter.class, columnType = String.class)
    private List<ChapterListBean> chapterList;

    public CaricatureDirectoryBean() {
    }


    @Generated(hash = 251591090)
    public CaricatureDirectoryBean(Long _id, String comicId, String headerImg,
            String comicName, int haveSeeIndexChapter, boolean isSelect, boolean isExit,
            List<ChapterListBean> chapterList) {
        this._id = _id;
        this.comicId = comicId;
        this.headerImg = headerImg;
        this.comicName = comicName;
        this.haveSeeIndexChapter = haveSeeIndexChapter;
        this.isSelect = isSelect;
        this.isExit = isExit;
        this.chapterList = chapterList;
    }


    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this._id);
        dest.writeString(this.comicId);
        dest.writeString(this.headerImg);
        dest.writeString(this.comicName);
        dest.writeInt(this.haveSeeIndexChapter);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExit ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.chapterList);
    }

    public boolean getIsExit() {
        return this.isExit;
    }

    public void setIsExit(boolean isExit) {
        this.isExit = isExit;
    }

    protected CaricatureDirectoryBean(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.comicId = in.readString();
        this.headerImg = in.readString();
        this.comicName = in.readString();
        this.haveSeeIndexChapter = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.isExit = in.readByte() != 0;
        this.chapterList = in.createTypedArrayList(ChapterListBean.CREATOR);
    }

    public static final Creator<CaricatureDirectoryBean> CREATOR = new Creator<CaricatureDirectoryBean>() {
        @Override
        public CaricatureDirectoryBean createFromParcel(Parcel source) {
            return new CaricatureDirectoryBean(source);
        }

        @Override
        public CaricatureDirectoryBean[] newArray(int size) {
            return new CaricatureDirectoryBean[size];
        }
    };

    public static class ChapterListBean_Converter implements PropertyConverter<List<ChapterListBean>, String> {
        @Override
        public List<ChapterListBean> convertToEntityProperty(String s) {
            if (s==null){
                return null;
            }
            TypeToken<List<ChapterListBean>> token = new TypeToken<List<ChapterListBean>>() {};
            List<ChapterListBean> list= new Gson().fromJson(s,token.getType());
            return list;
        }

        @Override
        public String convertToDatabaseValue(List<ChapterListBean> dataList) {
            if (dataList==null){
                return null;
            }
            return new Gson().toJson(dataList);
        }
    }
}
