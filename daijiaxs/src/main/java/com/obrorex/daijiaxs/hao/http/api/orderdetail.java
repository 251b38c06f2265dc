/*
 * Defines a request for one order's details and the model its reply is read into. The request
 * carries an order id and a latitude/longitude pair, and getApi supplies the relative path. The
 * reply model Bean holds one DataBean, UserBean and InforBean plus lists of DengdaiBean and
 * OrderListBean entries. Every nested type except OrderListBean implements Parcelable, and Bean
 * hands the data, user, infor and each dengdai entry to their own writeToParcel methods and
 * creators. In each Parcelable class, writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. Fields outside that pair, namely ming, orderlist, and DataBean's
 * mobile, order_pid and order_style, do not survive a parcel round trip.
 */
package com.obrorex.daijiaxs.hao.http.api;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Request for one order's details. The order id goes as a String and the coordinates as doubles.
 * The library sends the fields of this object as request parameters, so renaming a field changes
 * the parameter name.
 */
public class orderdetail implements IRequestApi {

    /**
     * The id is held as a String and is passed through exactly as the caller gives it. Nothing
     * here parses or checks it, and null is accepted.
     */
    private String id;
    /**
     * lat and lng are primitives, so they always carry a number. A caller with no position still
     * has to pass some value, such as 0.0.
     */
    private double lat;
    private double lng;

    /**
     * Stores the three arguments unchanged. No range check is done, so out-of-range coordinates
     * reach the request as given.
     */
    public orderdetail(String id, double lat, double lng) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String getApi() {
        // This path is relative to the server base the HTTP library is configured with.
        return "Index/order_xiang";
    }

    /**
     * Response model. It implements Parcelable so it can be passed between Android components in a
     * Bundle or an Intent.
     */
    public static final class Bean implements Parcelable {

        /**
         * data, user and infor are single objects that stay null if the reply has no value for
         * them. writeParcelable and readParcelable carry a null through a parcel as null.
         */
        private DataBean data;
        private UserBean user;
        private InforBean infor;
        /**
         * dengdai is the only list in Bean that is part of the parcel form.
         */
        private List<DengdaiBean> dengdai;
        /**
         * ming uses the same element type as orderlist, but the two are separate fields with
         * separate accessors.
         */
        private List<OrderListBean> ming;
        /**
         * ming and orderlist are filled only from the response. They take no part in the parcel
         * form, so a copy rebuilt from a parcel has both set to null.
         */
        private List<OrderListBean> orderlist;

        /**
         * Returns the stored list itself rather than a copy, so a caller that edits it also
         * changes this bean.
         */
        public List<OrderListBean> getMing() {
            return ming;
        }

        public void setMing(List<OrderListBean> ming) {
            this.ming = ming;
        }

        /**
         * Every field starts out null. Values are filled in later through the setters or by
         * whatever populates the fields from the reply.
         */
        public Bean() {
        }

        /**
         * This constructor leaves ming and orderlist null.
         */
        public Bean(DataBean data, UserBean user, InforBean infor, List<DengdaiBean> dengdai) {
            this.data = data;
            this.user = user;
            this.infor = infor;
            this.dengdai = dengdai;
        }

        /**
         * Reads data, user, infor and then dengdai, which is the same order writeToParcel writes
         * them. Each readParcelable call uses the class loader of the expected type to find that
         * type's CREATOR.
         */
        protected Bean(Parcel in) {
            data = in.readParcelable(DataBean.class.getClassLoader());
            user = in.readParcelable(UserBean.class.getClassLoader());
            infor = in.readParcelable(InforBean.class.getClassLoader());
            // readParcelableList is available only from API 29 (Q). Older devices fall back to
            // readArrayList, which returns an untyped list built with the given class loader.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The new ArrayList is the target list. readParcelableList fills it with
                // DengdaiBean objects built by DengdaiBean.CREATOR and returns it.
                dengdai = in.readParcelableList(new ArrayList<DengdaiBean>(), DengdaiBean.class.getClassLoader());
            } else {
                // readArrayList returns a raw ArrayList, and it is assigned here through an
                // unchecked conversion. Its elements are DengdaiBean objects because writeList
                // tagged each element as a Parcelable when it wrote it.
                dengdai = in.readArrayList(DengdaiBean.class.getClassLoader());
            }
        }

        /**
         * Android looks up a public static field named exactly CREATOR when it rebuilds a Bean
         * from a parcel. Renaming this field or narrowing its visibility stops a Bean from being
         * read back.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                // All parcel reading is delegated to the protected Bean(Parcel) constructor.
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new Bean[size];
            }
        };

        /**
         * Returns the live DataBean reference, so changes made through it show up in this Bean.
         */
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
         * orderlist is set only through setOrderlist or by whatever populates the bean. Neither
         * constructor assigns it.
         */
        public List<OrderListBean> getOrderlist() {
            return orderlist;
        }

        public void setOrderlist(List<OrderListBean> orderlist) {
            this.orderlist = orderlist;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These three writes must stay in the same order as the three readParcelable calls in
            // Bean(Parcel). writeParcelable records the class name before the object's own fields,
            // which is why the reader only needs a class loader.
            dest.writeParcelable(data, flags);
            dest.writeParcelable(user, flags);
            dest.writeParcelable(infor, flags);
            // The writer and the reader both test SDK_INT against the same version code, so on one
            // device they choose matching list formats. For example, on API 29 writeParcelableList
            // is paired with readParcelableList, and on API 28 writeList is paired with
            // readArrayList.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dest.writeParcelableList(dengdai, flags);
            } else {
                // writeList writes each element with writeValue. writeValue marks a Parcelable
                // element with a type tag so that readArrayList can rebuild it.
                dest.writeList(dengdai);
            }
        }

        /**
         * This type is not Parcelable, so lists of it can only come from the parsed response,
         * never from a parcel.
         */
        public static class OrderListBean {

            /**
             * OrderListBean has no declared constructor, so only the implicit no-argument one
             * exists. All its values come from the setters or from whatever fills the object.
             */
            private int id;
            private String name;
            private int order_id;
            private int liang;
            /**
             * money and create_time are kept as Strings, while id, order_id, liang, state and city
             * are ints.
             */
            private String money;
            private String create_time;
            private int state;
            private int city;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getLiang() {
                return liang;
            }

            public void setLiang(int liang) {
                this.liang = liang;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }
        }

        /**
         * Order data. Money, distance and several times are kept as the Strings the server sends;
         * the *_time fields hold longs or ints.
         */
        public static class DataBean implements Parcelable {
            /**
             * mobile is neither written by writeToParcel nor read by DataBean(Parcel), so a
             * DataBean rebuilt from a parcel has it null.
             */
            private String mobile;
            private String jvni;
            /**
             * id is an int here while order_id is a String. OrderListBean, InforBean and
             * DengdaiBean all hold order_id as an int.
             */
            private int id;
            private String order_id;
            private String create_time;
            private String jvli;
            private String money;
            private String state;
            /**
             * chufa_time is a long and is written with writeLong. Its reader must use readLong,
             * because a readInt at that point would misread every value after it.
             */
            private long chufa_time;
            private String qijing;
            private String zhongjing;
            /**
             * yuanyin is an int even though the related text field liyou is a String. Both are
             * part of the parcel form.
             */
            private int yuanyin;
            private String liyou;
            private String from;
            private String froms;
            private String shoufei;
            private String start;
            private String shijistart;
            private String end;
            private String shijiend;
            private int uid;
            private int siji_uid;
            private int city;
            /**
             * jie_time, fuwu_time and order_finish are longs. They are written one after another,
             * right after city, by three writeLong calls.
             */
            private long jie_time;
            private long fuwu_time;
            private long order_finish;
            private int order_group;
            /**
             * The JSON type of order_pid and order_style is not fixed here. Neither field is in
             * the parcel form, so both are null after a parcel round trip.
             */
            private Object order_pid;
            private Object order_style;
            /**
             * djlx is written with writeInt directly after order_group.
             */
            private int djlx;
            private String dengdai;
            private String timelength;
            /**
             * quxiao_time is an int in DataBean, and writeToParcel writes it with writeInt just
             * before jvni.
             */
            private int quxiao_time;

            /**
             * A DataBean created with this constructor has null references and zeros until the
             * setters or the parser fill it.
             */
            public DataBean() {
            }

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

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getFroms() {
                return froms;
            }

            public void setFroms(String froms) {
                this.froms = froms;
            }

            public String getShoufei() {
                return shoufei;
            }

            public void setShoufei(String shoufei) {
                this.shoufei = shoufei;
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

            public String getShijistart() {
                return shijistart;
            }

            public void setShijistart(String shijistart) {
                this.shijistart = shijistart;
            }

            public String getShijiend() {
                return shijiend;
            }

            public void setShijiend(String shijiend) {
                this.shijiend = shijiend;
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

            public long getOrder_finish() {
                return order_finish;
            }

            public String getTimelength() {
                return timelength;
            }

            public void setTimelength(String timelength) {
                this.timelength = timelength;
            }

            public void setOrder_finish(long order_finish) {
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This write order is the parcel format. DataBean(Parcel) must read the same fields in
             * the same order with matching types, for example writeLong(chufa_time) paired with
             * readLong(). A field added here must go in at the same position in the reader, or
             * every later value shifts.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write sequence begins with id, and DataBean(Parcel) begins by reading that
                // same int.
                dest.writeInt(id);
                dest.writeString(order_id);
                dest.writeString(create_time);
                dest.writeString(jvli);
                dest.writeString(money);
                dest.writeString(state);
                // writeLong takes eight bytes. Pairing it with any read other than readLong would
                // shift every later field.
                dest.writeLong(chufa_time);
                dest.writeString(qijing);
                dest.writeString(zhongjing);
                dest.writeInt(yuanyin);
                dest.writeString(liyou);
                dest.writeString(from);
                dest.writeString(froms);
                dest.writeString(shoufei);
                dest.writeString(start);
                dest.writeString(shijistart);
                dest.writeString(end);
                dest.writeString(shijiend);
                dest.writeInt(uid);
                dest.writeInt(siji_uid);
                dest.writeInt(city);
                dest.writeLong(jie_time);
                dest.writeLong(fuwu_time);
                dest.writeLong(order_finish);
                // order_group and djlx are two ints in a row. Swapping only one side would
                // silently exchange their values instead of failing.
                dest.writeInt(order_group);
                dest.writeInt(djlx);
                dest.writeString(dengdai);
                dest.writeString(timelength);
                dest.writeInt(quxiao_time);
                // jvni, wailicheng and beizhu come last. The reader takes them last too.
                dest.writeString(jvni);
                dest.writeString(wailicheng);
                dest.writeString(beizhu);
            }

            /**
             * This mirrors writeToParcel field for field. The two methods must change together.
             */
            protected DataBean(Parcel in) {
                // If this sequence changes, the one in writeToParcel must change in the same
                // commit.
                id = in.readInt();
                order_id = in.readString();
                create_time = in.readString();
                jvli = in.readString();
                money = in.readString();
                state = in.readString();
                // This readLong matches writeLong(chufa_time). The same long pairing holds for
                // jie_time, fuwu_time and order_finish further down.
                chufa_time = in.readLong();
                qijing = in.readString();
                zhongjing = in.readString();
                yuanyin = in.readInt();
                liyou = in.readString();
                from = in.readString();
                froms = in.readString();
                shoufei = in.readString();
                start = in.readString();
                shijistart = in.readString();
                end = in.readString();
                shijiend = in.readString();
                uid = in.readInt();
                siji_uid = in.readInt();
                city = in.readInt();
                jie_time = in.readLong();
                fuwu_time = in.readLong();
                order_finish = in.readLong();
                order_group = in.readInt();
                djlx = in.readInt();
                dengdai = in.readString();
                timelength = in.readString();
                // quxiao_time is read as an int here, matching the writeInt on the writing side.
                quxiao_time = in.readInt();
                // jvni, wailicheng and beizhu are read last because they are written last.
                jvni = in.readString();
                wailicheng = in.readString();
                beizhu = in.readString();
            }

            /**
             * Bean's readParcelable call for data reaches this creator through DataBean's class
             * loader. The field must keep the exact name CREATOR.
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

            /**
             * wailicheng is part of the parcel form, while order_pid and order_style are not.
             */
            public String getWailicheng() {
                return wailicheng;
            }

            public void setWailicheng(String wailicheng) {
                this.wailicheng = wailicheng;
            }

            /**
             * Although declared down here, this field is part of the parcel form, near its end.
             */
            private String wailicheng;

            /**
             * beizhu is also declared in InforBean, where it sits at a different position in the
             * parcel. The two fields are independent.
             */
            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            /**
             * This field is written and read last in the parcel.
             */
            private String beizhu;
        }

        /**
         * Customer account data sent with the order.
         */
        public static class UserBean implements Parcelable {

            /**
             * id, xia, xiao, djk, new_s and djq are ints, and the other fields are Strings. Each
             * one is written in the parcel order noted on the reader.
             */
            private int id;
            private String mobile;
            private String vip;
            private int xia;
            private int xiao;
            private String number;
            private String xingji;
            /**
             * The field name create_timez ends in z. Its accessors use the same spelling, so
             * renaming the field also changes the property name.
             */
            private String create_timez;
            private String money;
            private String kehu_name;
            private int djk;
            private int new_s;
            private int djq;

            /**
             * This constructor leaves all Strings null and all ints zero.
             */
            public UserBean() {
            }

            public String getXingji() {
                return xingji;
            }

            public void setXingji(String xingji) {
                this.xingji = xingji;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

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

            /**
             * The reads follow the exact order of writeToParcel below: id, mobile, vip, xia, xiao,
             * number, xingji, create_timez, money, kehu_name, djk, new_s, djq.
             */
            protected UserBean(Parcel in) {
                // Each read here must use the same primitive type as the matching write. id, xia,
                // xiao, djk, new_s and djq are ints, and the rest are Strings.
                id = in.readInt();
                mobile = in.readString();
                vip = in.readString();
                xia = in.readInt();
                xiao = in.readInt();
                number = in.readString();
                xingji = in.readString();
                create_timez = in.readString();
                money = in.readString();
                kehu_name = in.readString();
                djk = in.readInt();
                new_s = in.readInt();
                djq = in.readInt();
            }

            /**
             * Bean(Parcel) reaches this creator through readParcelable with UserBean's class
             * loader.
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
             * This must stay in step with UserBean(Parcel). Reordering only one side swaps values
             * between fields of the same type and misreads fields of different types.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The first five writes alternate between ints and Strings: int, String, String,
                // int, int. The reader has to follow that exact pattern.
                dest.writeInt(id);
                dest.writeString(mobile);
                dest.writeString(vip);
                dest.writeInt(xia);
                dest.writeInt(xiao);
                dest.writeString(number);
                dest.writeString(xingji);
                dest.writeString(create_timez);
                dest.writeString(money);
                dest.writeString(kehu_name);
                dest.writeInt(djk);
                dest.writeInt(new_s);
                // djq is the last value written, so a new field added after it must also be read
                // after djq.
                dest.writeInt(djq);
            }
        }

        /**
         * Extra order information that travels with the order. The parcel form includes all seven
         * of its fields.
         */
        public static class InforBean implements Parcelable {

            /**
             * id and order_id are ints, and chexing, haoma, beizhu and liyou are Strings.
             */
            private int id;
            private int order_id;
            private String beizhu;
            private String chexing;
            private String haoma;
            /**
             * quxiao_time is a long here, while DataBean holds an int of the same name.
             */
            private long quxiao_time;
            private String liyou;

            /**
             * The parcel order is chexing, haoma, then beizhu, which differs from the declaration
             * order. Only the order shared with writeToParcel matters.
             */
            protected InforBean(Parcel in) {
                // id and order_id come first as two ints, then three Strings, then one long, then
                // one String.
                id = in.readInt();
                order_id = in.readInt();
                chexing = in.readString();
                haoma = in.readString();
                beizhu = in.readString();
                // quxiao_time is read as a long here, even though the field of the same name in
                // DataBean is read with readInt.
                quxiao_time = in.readLong();
                liyou = in.readString();
            }

            /**
             * Bean(Parcel) locates this creator by its exact name through InforBean's class
             * loader.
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

            /**
             * This no-argument constructor leaves every field at its default value.
             */
            public InforBean() {
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This order must match InforBean(Parcel): id, order_id, chexing, haoma, beizhu,
             * quxiao_time, liyou.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The writes follow the reader's sequence, including chexing before beizhu even
                // though the fields are declared in a different order.
                dest.writeInt(id);
                dest.writeInt(order_id);
                dest.writeString(chexing);
                dest.writeString(haoma);
                dest.writeString(beizhu);
                // writeLong matches the long type of quxiao_time and the readLong in
                // InforBean(Parcel).
                dest.writeLong(quxiao_time);
                dest.writeString(liyou);
            }


        }

        /**
         * One entry of the dengdai list in the response.
         */
        public static class DengdaiBean implements Parcelable {

            /**
             * id, order_id and uid are ints, and create_time is a String. All four are in the
             * parcel form.
             */
            private int id;
            private String create_time;
            private int order_id;
            private int uid;

            /**
             * The list entries in Bean.dengdai are created through this constructor or through
             * DengdaiBean.CREATOR.
             */
            public DengdaiBean() {
            }

            /**
             * The reads mirror writeToParcel: int, String, int, int.
             */
            protected DengdaiBean(Parcel in) {
                // create_time is the only String, and it sits second. Moving it on only one side
                // would make the reader take the String's bytes as ints.
                id = in.readInt();
                create_time = in.readString();
                order_id = in.readInt();
                uid = in.readInt();
            }

            /**
             * Bean reads its dengdai list through this creator, whether it uses readParcelableList
             * or readArrayList.
             */
            public static final Creator<DengdaiBean> CREATOR = new Creator<DengdaiBean>() {
                @Override
                public DengdaiBean createFromParcel(Parcel in) {
                    return new DengdaiBean(in);
                }

                @Override
                public DengdaiBean[] newArray(int size) {
                    // Returns an array of the given size whose slots are all null.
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order, int then String then two ints, is the format that
                // DengdaiBean(Parcel) reads back.
                dest.writeInt(id);
                dest.writeString(create_time);
                dest.writeInt(order_id);
                dest.writeInt(uid);
            }
        }
    }
}
