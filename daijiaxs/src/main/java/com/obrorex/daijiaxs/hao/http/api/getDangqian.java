/*
 * Describes the request for the "Index/dangq" path and the nested beans that hold its reply. The
 * reply can travel between Android components as a Parcelable. The outer Bean groups one DataBean,
 * one UserBean, one InforBean and a list of DengdaiBean. Bean.writeToParcel hands each part to
 * that part's own writeToParcel, and the Bean Parcel constructor rebuilds each part through its
 * CREATOR. In every type, the Parcel constructor must read values in exactly the order and
 * primitive width that writeToParcel wrote them, or later values come back shifted or wrong.
 */
package com.obrorex.daijiaxs.hao.http.api;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public final  class getDangqian implements IRequestApi {


    /**
     * Returns the path that EasyHttp joins to its configured host for this request. This class
     * declares no fields, so it adds no parameters of its own.
     */
    @Override
    public String getApi() {
        return "Index/dangq";
    }


    /**
     * 当前行程查询接口
     */
    public final static class Bean implements Parcelable {


        /**
         * The three single-object parts are written with writeParcelable, which records each
         * part's class. readParcelable can then find that class's CREATOR through the class loader
         * given in the Parcel constructor.
         */
        private DataBean data;
        private UserBean user;
        private InforBean infor;
        /**
         * The list part of the reply. Its parcel format depends on the device's SDK level, as
         * chosen in writeToParcel and in the Parcel constructor.
         */
        private List<DengdaiBean> dengdai;

        /**
         * Leaves all four parts null until the setters fill them.
         */
        public Bean() {
        }

        /**
         * Stores the four references as given, without copying the objects or the list.
         */
        public Bean(DataBean data, UserBean user, InforBean infor, List<DengdaiBean> dengdai) {
            this.data = data;
            this.user = user;
            this.infor = infor;
            this.dengdai = dengdai;
        }

        /**
         * Rebuilds a Bean in the order writeToParcel wrote it: data, user, infor, then the list.
         * Reading the parts in any other order would hand one type's bytes to another type's
         * constructor.
         */
        protected Bean(Parcel in) {
            data = in.readParcelable(DataBean.class.getClassLoader());
            user = in.readParcelable(UserBean.class.getClassLoader());
            infor = in.readParcelable(InforBean.class.getClassLoader());
            // Build.VERSION_CODES.Q is API level 29. From 29 up, the list was written with
            // writeParcelableList; below that, it was written with writeList. A parcel written and
            // read on the same device always takes the same branch on both sides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // readParcelableList fills the new ArrayList passed in and returns that same list.
                dengdai = in.readParcelableList(new ArrayList<>(), DengdaiBean.class.getClassLoader());
            } else {
                // readArrayList returns a raw ArrayList, which is assigned to List<DengdaiBean>
                // without a type check. Its elements are rebuilt with DengdaiBean's class loader.
                dengdai = in.readArrayList(DengdaiBean.class.getClassLoader());
            }
        }

        /**
         * The platform looks up this static field by its name CREATOR whenever a Bean is
         * unparceled. createFromParcel defers to the Parcel constructor. newArray only allocates a
         * typed array of the requested size, with every slot null.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public InforBean getInfor() {
            return infor;
        }

        public void setInfor(InforBean infor) {
            this.infor = infor;
        }

        public List<DengdaiBean> getDengdai() {
            return dengdai;
        }

        public void setDengdai(List<DengdaiBean> dengdai) {
            this.dengdai = dengdai;
        }

        /**
         * Returns 0, which declares no special contents such as file descriptors; none of the
         * nested beans holds one.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.data, flags);
            dest.writeParcelable(this.user, flags);
            dest.writeParcelable(this.infor, flags);
            // written in the same format the constructor reads back
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dest.writeParcelableList(this.dengdai, flags);
            } else {
                dest.writeList(this.dengdai);
            }
        }

        /**
         * Holds the user part of the reply. Ten values travel through the parcel: six ints and
         * four strings.
         */
        public static class UserBean implements Parcelable {

            private int id;
            private String mobile;
            private String vip;
            private int xia;
            private int xiao;
            private String create_timez;
            private String money;
            private int djk;
            private int new_s;
            private int djq;

            public UserBean() {
            }

            /**
             * Reads the ten values in the order writeToParcel writes them. The types catch only
             * some order mistakes. djk, new_s and djq are adjacent ints, so swapping two of those
             * reads raises no error but exchanges the values. For example, a written djk of 3 and
             * new_s of 1 would come back as djk 1 and new_s 3.
             */
            protected UserBean(Parcel in) {
                id = in.readInt();
                mobile = in.readString();
                vip = in.readString();
                xia = in.readInt();
                xiao = in.readInt();
                create_timez = in.readString();
                money = in.readString();
                djk = in.readInt();
                new_s=in.readInt();
                djq = in.readInt();
            }

            /**
             * The Bean Parcel constructor reaches this field through readParcelable when it
             * rebuilds the user part.
             */
            public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel in) {
                    return new UserBean(in);
                }

                @Override
                public UserBean[] newArray(int size) {
                    return new UserBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getVip() {
                return vip;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }

            public int getXia() {
                return xia;
            }

            public void setXia(int xia) {
                this.xia = xia;
            }

            public int getXiao() {
                return xiao;
            }

            public void setXiao(int xiao) {
                this.xiao = xiao;
            }
            public int getNew_s() {
                return new_s;
            }

            public void setNew_s(int new_s) {
                this.new_s = new_s;
            }
            public String getCreate_timez() {
                return create_timez;
            }

            public void setCreate_timez(String create_timez) {
                this.create_timez = create_timez;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getDjk() {
                return djk;
            }

            public void setDjk(int djk) {
                this.djk = djk;
            }

            public int getDjq() {
                return djq;
            }

            public void setDjq(int djq) {
                this.djq = djq;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in the order the Parcel constructor reads them. A new field must
             * be added at the same position on both sides.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(mobile);
                dest.writeString(vip);
                dest.writeInt(xia);
                dest.writeInt(xiao);
                dest.writeString(create_timez);
                dest.writeString(money);
                dest.writeInt(djk);
                dest.writeInt(new_s);
                dest.writeInt(djq);
            }
        }

        /**
         * Holds the infor part of the reply. Here quxiao_time is a long, unlike the int field of
         * the same name in DataBean, so each class must keep its own read and write width.
         */
        public static class InforBean implements Parcelable {

            private int id;
            private int order_id;
            private String chexing;
            private String haoma;
            private String beizhu;
            private long quxiao_time;
            private String liyou;

            public InforBean() {
            }

            /**
             * Reads in write order. quxiao_time uses readLong to match writeLong. Reading it with
             * readInt would take only 4 of the 8 written bytes, and liyou would then start reading
             * inside the long.
             */
            protected InforBean(Parcel in) {
                id = in.readInt();
                order_id = in.readInt();
                chexing = in.readString();
                haoma = in.readString();
                beizhu = in.readString();
                quxiao_time = in.readLong();
                liyou=in.readString();
            }

            /**
             * The Bean Parcel constructor uses this field through readParcelable to rebuild the
             * infor part.
             */
            public static final Creator<InforBean> CREATOR = new Creator<InforBean>() {
                @Override
                public InforBean createFromParcel(Parcel in) {
                    return new InforBean(in);
                }

                @Override
                public InforBean[] newArray(int size) {
                    return new InforBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getChexing() {
                return chexing;
            }

            public void setChexing(String chexing) {
                this.chexing = chexing;
            }

            public String getHaoma() {
                return haoma;
            }

            public void setHaoma(String haoma) {
                this.haoma = haoma;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public long getQuxiao_time() {
                return quxiao_time;
            }

            public void setQuxiao_time(long quxiao_time) {
                this.quxiao_time = quxiao_time;
            }

            public String getLiyou() {
                return liyou;
            }

            public void setLiyou(String liyou) {
                this.liyou = liyou;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(order_id);
                dest.writeString(chexing);
                dest.writeString(haoma);
                dest.writeString(beizhu);
                dest.writeLong(quxiao_time);
                dest.writeString(liyou);
            }
        }

        /**
         * Holds the main part of the reply. It declares 32 fields, but only 29 are in the parcel
         * layout. mobile, order_style and order_pid are never written or read, so a copy rebuilt
         * from a Parcel has them null.
         */
        public static class DataBean implements Parcelable {

            private String mobile;
            private int id;
            private String order_id;
            private String create_time;
            private String jvli;
            private String money;
            private String state;
            private long chufa_time;
            private String qijing;
            private String zhongjing;
            private int yuanyin;
            private String liyou;
            private int from;
            private String froms;
            private String start;
            private String end;
            private int uid;
            private int siji_uid;
            private int city;
            private long jie_time;
            private long fuwu_time;
            private int order_finish;
            private Object order_style;
            private int order_group;
            private Object order_pid;
            private int djlx;
            private String dengdai;
            private int quxiao_time;
            private String jvni;
            private String wailicheng;
            private String is_first;
            private String kehu_name;

            public DataBean() {

            }
            /**
             * Reads the 29 parceled values in write order. Three longs sit among the ints and
             * strings: chufa_time, jie_time and fuwu_time. Each needs readLong: a readInt there
             * would take 4 of the 8 bytes and shift every later read, so qijing would start inside
             * chufa_time.
             */
            protected DataBean(Parcel in) {

                id = in.readInt();
                order_id = in.readString();
                create_time = in.readString();
                jvli = in.readString();
                money = in.readString();
                state = in.readString();
                chufa_time = in.readLong();
                qijing = in.readString();
                zhongjing = in.readString();
                yuanyin = in.readInt();
                liyou=in.readString();
                from = in.readInt();
                froms = in.readString();
                start = in.readString();
                end = in.readString();
                uid = in.readInt();
                siji_uid = in.readInt();
                city = in.readInt();
                jie_time = in.readLong();
                fuwu_time = in.readLong();
                order_finish = in.readInt();
                order_group = in.readInt();
                djlx = in.readInt();
                dengdai = in.readString();
                // In this class quxiao_time is an int, read with readInt to match the writeInt in
                // writeToParcel.
                quxiao_time = in.readInt();
                jvni = in.readString();
                wailicheng = in.readString();
                is_first = in.readString();
                kehu_name = in.readString();
            }
            /**
             * The Bean Parcel constructor uses this field through readParcelable to rebuild the
             * data part.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };
            public String getJvni() {
                return jvni;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setJvni(String jvni) {
                this.jvni = jvni;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getJvli() {
                return jvli;
            }

            public void setJvli(String jvli) {
                this.jvli = jvli;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public long getChufa_time() {
                return chufa_time;
            }

            public void setChufa_time(long chufa_time) {
                this.chufa_time = chufa_time;
            }

            public String getQijing() {
                return qijing;
            }

            public void setQijing(String qijing) {
                this.qijing = qijing;
            }

            public String getZhongjing() {
                return zhongjing;
            }

            public void setZhongjing(String zhongjing) {
                this.zhongjing = zhongjing;
            }

            public int getYuanyin() {
                return yuanyin;
            }

            public void setYuanyin(int yuanyin) {
                this.yuanyin = yuanyin;
            }

            public String getLiyou() {
                return liyou;
            }

            public void setLiyou(String liyou) {
                this.liyou = liyou;
            }

            public int getFrom() {
                return from;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public String getFroms() {
                return froms;
            }

            public void setFroms(String froms) {
                this.froms = froms;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getSiji_uid() {
                return siji_uid;
            }

            public void setSiji_uid(int siji_uid) {
                this.siji_uid = siji_uid;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public long getJie_time() {
                return jie_time;
            }

            public void setJie_time(long jie_time) {
                this.jie_time = jie_time;
            }

            public long getFuwu_time() {
                return fuwu_time;
            }

            public void setFuwu_time(long fuwu_time) {
                this.fuwu_time = fuwu_time;
            }

            public int getOrder_finish() {
                return order_finish;
            }

            public void setOrder_finish(int order_finish) {
                this.order_finish = order_finish;
            }

            public Object getOrder_style() {
                return order_style;
            }

            public void setOrder_style(Object order_style) {
                this.order_style = order_style;
            }

            public int getOrder_group() {
                return order_group;
            }

            public void setOrder_group(int order_group) {
                this.order_group = order_group;
            }

            public Object getOrder_pid() {
                return order_pid;
            }

            public void setOrder_pid(Object order_pid) {
                this.order_pid = order_pid;
            }

            public int getDjlx() {
                return djlx;
            }

            public void setDjlx(int djlx) {
                this.djlx = djlx;
            }

            public String getDengdai() {
                return dengdai;
            }

            public void setDengdai(String dengdai) {
                this.dengdai = dengdai;
            }

            public int getQuxiao_time() {
                return quxiao_time;
            }

            public void setQuxiao_time(int quxiao_time) {
                this.quxiao_time = quxiao_time;
            }
            public String getWailicheng() {
                return wailicheng;
            }

            public void setWailicheng(String wailicheng) {
                this.wailicheng = wailicheng;
            }

            public String getIs_first() {
                return is_first;
            }

            public void setIs_first(String is_first) {
                this.is_first = is_first;
            }

            public String getKehu_name() {
                return kehu_name;
            }

            public void setKehu_name(String kehu_name) {
                this.kehu_name = kehu_name;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 29 values in the order the Parcel constructor reads them. When adding a
             * field, put the new value at the same position in both methods and use the same
             * width.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(order_id);
                dest.writeString(create_time);
                dest.writeString(jvli);
                dest.writeString(money);
                dest.writeString(state);
                dest.writeLong(chufa_time);
                dest.writeString(qijing);
                dest.writeString(zhongjing);
                dest.writeInt(yuanyin);
                dest.writeString(liyou);
                dest.writeInt( from);
                dest.writeString(froms);
                dest.writeString(start);
                dest.writeString(end);
                dest.writeInt( uid);
                dest.writeInt( siji_uid);
                dest.writeInt( city);
                dest.writeLong(jie_time);
                dest.writeLong(fuwu_time);
                dest.writeInt( order_finish);
                dest.writeInt( order_group);
                dest.writeInt( djlx);
                dest.writeString(dengdai);
                dest.writeInt( quxiao_time);
                dest.writeString(jvni);
                dest.writeString(wailicheng);
                dest.writeString(is_first);
                dest.writeString(kehu_name);
            }
        }

        /**
         * One element of Bean's list. Each element carries four values: an int, a string, then two
         * ints. order_id is an int here, while DataBean keeps a String of the same name; each
         * class parcels its own type.
         */
        public static class DengdaiBean implements Parcelable{

            private int id;
            private String create_time;
            private int order_id;
            private int uid;

            public DengdaiBean() {
            }

            /**
             * Reads id, create_time, order_id and uid in write order. It runs once per element
             * while the Bean Parcel constructor reads the list.
             */
            protected DengdaiBean(Parcel in) {
                id = in.readInt();
                create_time = in.readString();
                order_id = in.readInt();
                uid = in.readInt();
            }
            /**
             * readParcelableList and readArrayList both reach this field, using the class loader
             * supplied by the Bean Parcel constructor.
             */
            public static final Creator<DengdaiBean> CREATOR = new Creator<DengdaiBean>() {
                @Override
                public DengdaiBean createFromParcel(Parcel in) {
                    return new DengdaiBean(in);
                }

                @Override
                public DengdaiBean[] newArray(int size) {
                    return new DengdaiBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Called once per element by writeParcelableList or writeList inside
             * Bean.writeToParcel.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(create_time);
                dest.writeInt(order_id);
                dest.writeInt(uid);
            }
        }
    }

}
