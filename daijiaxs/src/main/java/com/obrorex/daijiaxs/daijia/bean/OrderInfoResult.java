/*
 * Carries one order reply, split into data, user, infor and a dengdai list, and lets the whole
 * tree pass between Android components as a Parcel. Each nested class writes its fields in a fixed
 * sequence in writeToParcel, and its protected Parcel constructor reads them back in that same
 * sequence; its CREATOR calls that constructor. The outer class writes the three single beans with
 * writeParcelable, which records each class name so the reader can find the matching CREATOR. It
 * then writes the list in a format chosen by SDK level, and the reader makes the same choice, so
 * on one device both sides always agree.
 */
package com.obrorex.daijiaxs.daijia.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoResult implements Parcelable {

    /**
     * data, user and infor may each be null; writeParcelable then writes a null marker, and the
     * Parcel constructor reads back null for that part.
     */
    private DataBean data;
    private UserBean user;
    private InforBean infor;
    /**
     * Holds whatever list reference the caller supplied; neither the constructor nor setDengdai
     * copies it, and neither checks it for null.
     */
    private List<DengdaiBean> dengdai;

    /**
     * Leaves all four parts null. A parcel written in that state reads back null beans. The
     * dengdai list comes back empty on Q and later, and null below Q.
     */
    public OrderInfoResult() {
    }

    /**
     * Stores the four references as given, with no copying and no null checks.
     */
    public OrderInfoResult(DataBean data, UserBean user, InforBean infor, List<DengdaiBean> dengdai) {
        this.data = data;
        this.user = user;
        this.infor = infor;
        this.dengdai = dengdai;
    }

    /**
     * Reads in the same sequence writeToParcel wrote: data, user, infor, then the list. Swapping
     * two reads would hand one bean's bytes to another bean's reader. Each class loader comes from
     * the nested class, so readParcelable can resolve the class name stored in the stream.
     */
    protected OrderInfoResult(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
        user = in.readParcelable(UserBean.class.getClassLoader());
        infor = in.readParcelable(InforBean.class.getClassLoader());
        // writeToParcel runs the same SDK check, so this side reads the list in the format the
        // writer chose.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q){
            // Fills a fresh ArrayList from a count followed by the elements. If the writer had a
            // null list, it wrote a count of -1; the list then stays empty, so dengdai comes back
            // empty rather than null.
            dengdai = in.readParcelableList(new ArrayList<DengdaiBean>(),DengdaiBean.class.getClassLoader());
        }else {
            // writeList stores each element with a type tag and its class name, and readArrayList
            // rebuilds them through the given loader. A null list was written as -1 and reads back
            // as null. The raw ArrayList is assigned to the typed field without a check.
            dengdai = in.readArrayList(DengdaiBean.class.getClassLoader());
        }
    }

    /**
     * The platform looks this up by the field name CREATOR. readParcelable needs it to rebuild an
     * OrderInfoResult written with writeParcelable.
     */
    public static final Creator<OrderInfoResult> CREATOR = new Creator<OrderInfoResult>() {
        @Override
        public OrderInfoResult createFromParcel(Parcel in) {
            return new OrderInfoResult(in);
        }

        @Override
        public OrderInfoResult[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads
            // typed arrays.
            return new OrderInfoResult[size];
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

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object.
     */
    public List<DengdaiBean> getDengdai() {
        return dengdai;
    }

    public void setDengdai(List<DengdaiBean> dengdai) {
        this.dengdai = dengdai;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors. Every nested bean also returns
        // zero, and each writes only ints, longs and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Passes the caller's flags on unchanged. writeParcelable puts the class name before each
        // bean's fields, which is what the constructor's readParcelable calls rely on.
        parcel.writeParcelable(data, i);
        parcel.writeParcelable(user, i);
        parcel.writeParcelable(infor, i);
        // must match the format read back in OrderInfoResult(Parcel)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Writes the element count, then each element as a parcelable. A null list is written
            // as a count of -1.
            parcel.writeParcelableList(dengdai, i);
        } else {
            // Older path: each element goes through writeValue with a type tag. The reader below Q
            // has to use readArrayList to match this format.
            parcel.writeList(dengdai);
        }
    }

    /**
     * The Parcel carries 27 of the 30 fields, as ints, longs and strings. Fields stay the defaults
     * unless a setter or the Parcel constructor fills them.
     */
    public static class DataBean implements Parcelable {

        /**
         * jvni is declared first but written and read near the end. The place in the stream
         * follows writeToParcel, not the declaration order.
         */
        private String jvni;
        /**
         * mobile has a getter and setter but no Parcel read or write, so a DataBean rebuilt from a
         * parcel has it null.
         */
        private String mobile;
        private int id;
        private String order_id;
        private String create_time;
        private String jvli;
        private String money;
        private String state;
        private String wailicheng;
        /**
         * chufa_time, jie_time and fuwu_time are longs and need readLong and writeLong. An int
         * read in their place would take only part of the value and shift every field after it.
         */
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
        /**
         * order_style and order_pid are typed Object and have no Parcel read or write. A value set
         * here stays with this instance and is null after unparceling.
         */
        private Object order_style;
        private int order_group;
        private Object order_pid;
        private int djlx;
        /**
         * A String here, unrelated in type to the outer list of DengdaiBean that has the same
         * name.
         */
        private String dengdai;
        /**
         * An int here but a long in InforBean, so the two are read with different Parcel calls.
         */
        private int quxiao_time;
        /**
         * Leaves every field at its default: null for strings and Objects, zero for numbers.
         */
        public DataBean(){

        }

        /**
         * Parcel stores no field names, so the only link to writeToParcel is position. To add a
         * field, insert the matching read and write at the same place in both methods. If they are
         * out of step, every later value is silently misread.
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
            liyou = in.readString();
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
            quxiao_time = in.readInt();
            // jvni and wailicheng come last in both the read and the write, after quxiao_time.
            jvni = in.readString();
            wailicheng = in.readString();
        }

        /**
         * The outer constructor's readParcelable reaches this CREATOR through the DataBean class
         * name stored in the stream.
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

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(order_id);
            parcel.writeString(create_time);
            parcel.writeString(jvli);
            parcel.writeString(money);
            parcel.writeString(state);
            parcel.writeLong(chufa_time);
            parcel.writeString(qijing);
            parcel.writeString(zhongjing);
            parcel.writeInt(yuanyin);
            parcel.writeString(liyou);
            parcel.writeInt(from);
            parcel.writeString(froms);
            parcel.writeString(start);
            parcel.writeString(end);
            parcel.writeInt(uid);
            parcel.writeInt(siji_uid);
            parcel.writeInt(city);
            parcel.writeLong(jie_time);
            parcel.writeLong(fuwu_time);
            parcel.writeInt(order_finish);
            parcel.writeInt(order_group);
            parcel.writeInt(djlx);
            parcel.writeString(dengdai);
            parcel.writeInt(quxiao_time);
            parcel.writeString(jvni);
            parcel.writeString(wailicheng);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * All ten fields are parceled. The stream order differs from the declaration order: new_s is
     * written after djk.
     */
    public static class UserBean implements Parcelable {

        private int id;
        private String mobile;
        private String vip;
        private int xia;
        private int xiao;
        private int new_s;
        private String create_timez;
        private String money;
        private int djk;
        private int djq;
        public UserBean(){}

        /**
         * Mirrors writeToParcel one for one: an int, two strings, two ints, two strings, then djk,
         * new_s and djq as ints.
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
            new_s = in.readInt();
            djq = in.readInt();
        }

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
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(mobile);
            parcel.writeString(vip);
            parcel.writeInt(xia);
            parcel.writeInt(xiao);
            parcel.writeString(create_timez);
            parcel.writeString(money);
            parcel.writeInt(djk);
            parcel.writeInt(new_s);
            parcel.writeInt(djq);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * All seven fields are parceled in declaration order. order_id is an int here, while DataBean
     * keeps its order_id as a String.
     */
    public static class InforBean implements Parcelable {

        private int id;
        private int order_id;
        private String chexing;
        private String haoma;
        private String beizhu;
        /**
         * A long here but an int in DataBean, so it is read and written with readLong and
         * writeLong.
         */
        private long quxiao_time;
        private String liyou;

        public InforBean(){}

        /**
         * Reads two ints, three strings, a long and a string, matching writeToParcel.
         */
        protected InforBean(Parcel in) {
            id = in.readInt();
            order_id = in.readInt();
            chexing = in.readString();
            haoma = in.readString();
            beizhu = in.readString();
            quxiao_time = in.readLong();
            liyou = in.readString();
        }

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
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeInt(order_id);
            parcel.writeString(chexing);
            parcel.writeString(haoma);
            parcel.writeString(beizhu);
            parcel.writeLong(quxiao_time);
            parcel.writeString(liyou);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One element of the outer dengdai list. Its four fields are parceled in declaration order.
     */
    public static class DengdaiBean implements Parcelable {

        private int id;
        private String create_time;
        private int order_id;
        private int uid;
        public DengdaiBean(){}

        /**
         * Runs once per list element when the outer object is read. For example, an element with
         * id 7, order_id 3 and uid 9 is stored as int 7, the create_time string, int 3, int 9, and
         * read back in that order.
         */
        protected DengdaiBean(Parcel in) {
            id = in.readInt();
            create_time = in.readString();
            order_id = in.readInt();
            uid = in.readInt();
        }

        /**
         * Both list formats store a class name with each element, and the reader resolves this
         * CREATOR from it through the DengdaiBean class loader that the outer constructor passes
         * in.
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
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(create_time);
            parcel.writeInt(order_id);
            parcel.writeInt(uid);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
