/*
 * A paged list of user evaluations that can pass between Android components as a Parcelable. The
 * outer result wraps a ModelBean page, whose evaluationList holds EvaluationListBean entries; each
 * entry has an optional UserEvaluationResponseBean and a typed list of
 * UserEvaluationLabelListBean. At every level, writeToParcel writes the fields and the protected
 * Parcel constructor, reached through the static CREATOR, reads them back in exactly the same
 * order. Nested objects are handed to their own writeToParcel, so the whole tree travels in one
 * Parcel.
 */
package com.landario.zuogongjiao.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MesssageEvaluateBean implements Parcelable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public static final and
     * be named CREATOR. newArray only allocates an empty array of the requested size.
     */
    public static final Creator<MesssageEvaluateBean> CREATOR = new Creator<MesssageEvaluateBean>() {
        public MesssageEvaluateBean createFromParcel(Parcel parcel) {
            return new MesssageEvaluateBean(parcel);
        }

        public MesssageEvaluateBean[] newArray(int i) {
            return new MesssageEvaluateBean[i];
        }
    };
    public String errMsg;
    public ModelBean model;
    public String resultMsg;
    /**
     * Travels through a Parcel as a single byte rather than a boolean; see writeToParcel.
     */
    public boolean success;
    public int resultCode;

    /**
     * One page of evaluations. current and pages are Strings while total and size are ints. The
     * parcel order is total, current, pages, size, then the list, which differs from the
     * declaration order.
     */
    public static class ModelBean implements Parcelable {
        public static final Creator<ModelBean> CREATOR = new Creator<ModelBean>() {
            public ModelBean createFromParcel(Parcel parcel) {
                return new ModelBean(parcel);
            }

            public ModelBean[] newArray(int i) {
                return new ModelBean[i];
            }
        };
        public String current;
        public String pages;
        public int size;
        public int total;
        public List<EvaluationListBean> evaluationList;

        /**
         * One evaluation. Its parcel order is fixed by writeToParcel, not by the order the fields
         * are declared in: eighteen Strings and ints interleaved, then the response object, then
         * the label list.
         */
        public static class EvaluationListBean implements Parcelable {
            public static final Creator<EvaluationListBean> CREATOR = new Creator<EvaluationListBean>() {
                public EvaluationListBean createFromParcel(Parcel parcel) {
                    return new EvaluationListBean(parcel);
                }

                public EvaluationListBean[] newArray(int i) {
                    return new EvaluationListBean[i];
                }
            };
            public String busPlateNumber;
            public String cityCode;
            public String cityName;
            public String comment;
            public int direction;
            public String endStation;
            public String evaluationTime;
            public String id;
            public String station;
            public String stationId;
            public String starContent;
            public String routeName;
            public String vehicleId;
            public int responseState;
            public int routeId;
            public int userId;
            public int star;
            public String userName;
            public UserEvaluationResponseBean userEvaluationResponse;
            public List<UserEvaluationLabelListBean> userEvaluationLabelList;

            /**
             * Returning 0 declares that the flattened form carries no file descriptors; every
             * Parcelable level here does the same.
             */
            public int describeContents() {
                return 0;
            }

            /**
             * A reply attached to an evaluation. When the reply is absent, the parent writes null
             * and reads null back.
             */
            public static  class UserEvaluationResponseBean implements Parcelable {
                public static final Creator<UserEvaluationResponseBean> CREATOR = new Creator<UserEvaluationResponseBean>() {
                    public UserEvaluationResponseBean createFromParcel(Parcel parcel) {
                        return new UserEvaluationResponseBean(parcel);
                    }

                    public UserEvaluationResponseBean[] newArray(int i) {
                        return new UserEvaluationResponseBean[i];
                    }
                };
                public String evaluationId;
                public String id;
                public String responseContent;
                public String readState;
                public String responder;
                public String responseTime;

                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes six Strings in the order id, evaluationId, responder, responseTime,
                 * responseContent, readState. The constructor must read them in the same order,
                 * because a Parcel holds no field names and a swap would silently move values
                 * between fields.
                 */
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeString(this.id);
                    parcel.writeString(this.evaluationId);
                    parcel.writeString(this.responder);
                    parcel.writeString(this.responseTime);
                    parcel.writeString(this.responseContent);
                    parcel.writeString(this.readState);
                }

                public UserEvaluationResponseBean() {
                }

                protected UserEvaluationResponseBean(Parcel parcel) {
                    this.id = parcel.readString();
                    this.evaluationId = parcel.readString();
                    this.responder = parcel.readString();
                    this.responseTime = parcel.readString();
                    this.responseContent = parcel.readString();
                    this.readState = parcel.readString();
                }
            }

            /**
             * One selected label: ids are ints and names are Strings.
             */
            public static class UserEvaluationLabelListBean implements Parcelable {
                public static final Creator<UserEvaluationLabelListBean> CREATOR = new Creator<UserEvaluationLabelListBean>() {
                    public UserEvaluationLabelListBean createFromParcel(Parcel parcel) {
                        return new UserEvaluationLabelListBean(parcel);
                    }

                    public UserEvaluationLabelListBean[] newArray(int i) {
                        return new UserEvaluationLabelListBean[i];
                    }
                };
                public int evaluationId;
                public int id;
                public int selectLabelId;
                public int selectLabelPid;
                public int tagObjId;
                public String selectLabelName;
                public String tagObjName;

                public int describeContents() {
                    return 0;
                }

                /**
                 * Five ints and two Strings, interleaved. A reader that changed this order would
                 * read an int slot as a String, or the reverse, and misread every value after it.
                 */
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeInt(this.id);
                    parcel.writeInt(this.evaluationId);
                    parcel.writeInt(this.selectLabelId);
                    parcel.writeString(this.selectLabelName);
                    parcel.writeInt(this.selectLabelPid);
                    parcel.writeInt(this.tagObjId);
                    parcel.writeString(this.tagObjName);
                }

                public UserEvaluationLabelListBean() {
                }

                protected UserEvaluationLabelListBean(Parcel parcel) {
                    this.id = parcel.readInt();
                    this.evaluationId = parcel.readInt();
                    this.selectLabelId = parcel.readInt();
                    this.selectLabelName = parcel.readString();
                    this.selectLabelPid = parcel.readInt();
                    this.tagObjId = parcel.readInt();
                    this.tagObjName = parcel.readString();
                }
            }

            /**
             * The explicit no-argument constructor is needed because declaring the Parcel
             * constructor removes the implicit one.
             */
            public EvaluationListBean() {
            }

            /**
             * Plain values go first. The nested response then goes through writeParcelable, which
             * also records its class so that readParcelable can rebuild it, and a null response
             * stays null. The labels go last through writeTypedList, which writes a count followed
             * by each element without class names.
             */
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.id);
                parcel.writeInt(this.userId);
                parcel.writeString(this.userName);
                parcel.writeInt(this.routeId);
                parcel.writeString(this.routeName);
                parcel.writeInt(this.direction);
                parcel.writeString(this.endStation);
                parcel.writeString(this.vehicleId);
                parcel.writeString(this.busPlateNumber);
                parcel.writeString(this.evaluationTime);
                parcel.writeInt(this.responseState);
                parcel.writeString(this.cityCode);
                parcel.writeString(this.cityName);
                parcel.writeInt(this.star);
                parcel.writeString(this.station);
                parcel.writeString(this.stationId);
                parcel.writeString(this.comment);
                parcel.writeString(this.starContent);
                parcel.writeParcelable(this.userEvaluationResponse, i);
                parcel.writeTypedList(this.userEvaluationLabelList);
            }

            /**
             * Reads in the same order that writeToParcel writes. The label list is rebuilt with
             * UserEvaluationLabelListBean.CREATOR, which must match the type that writeTypedList
             * wrote. The response needs a class loader because readParcelable resolves its class
             * by name.
             */
            protected EvaluationListBean(Parcel parcel) {
                this.id = parcel.readString();
                this.userId = parcel.readInt();
                this.userName = parcel.readString();
                this.routeId = parcel.readInt();
                this.routeName = parcel.readString();
                this.direction = parcel.readInt();
                this.endStation = parcel.readString();
                this.vehicleId = parcel.readString();
                this.busPlateNumber = parcel.readString();
                this.evaluationTime = parcel.readString();
                this.responseState = parcel.readInt();
                this.cityCode = parcel.readString();
                this.cityName = parcel.readString();
                this.star = parcel.readInt();
                this.station = parcel.readString();
                this.stationId = parcel.readString();
                this.comment = parcel.readString();
                this.starContent = parcel.readString();
                this.userEvaluationResponse = parcel.readParcelable(UserEvaluationResponseBean.class.getClassLoader());
                this.userEvaluationLabelList = parcel.createTypedArrayList(UserEvaluationLabelListBean.CREATOR);
            }
        }

        public int describeContents() {
            return 0;
        }

        public ModelBean() {
        }

        /**
         * writeList stores each element together with its type, so each evaluationList entry is
         * flattened by EvaluationListBean.writeToParcel.
         */
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.total);
            parcel.writeString(this.current);
            parcel.writeString(this.pages);
            parcel.writeInt(this.size);
            parcel.writeList(this.evaluationList);
        }

        /**
         * Reads total, current, pages and size, then fills a freshly created list. After
         * unparcelling, evaluationList is therefore never null, even though a ModelBean built with
         * the default constructor leaves it null.
         */
        protected ModelBean(Parcel parcel) {
            this.total = parcel.readInt();
            this.current = parcel.readString();
            this.pages = parcel.readString();
            this.size = parcel.readInt();
            this.evaluationList = new ArrayList();
            parcel.readList(this.evaluationList, EvaluationListBean.class.getClassLoader());
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Declared explicitly because the Parcel constructor removes the implicit no-argument one.
     */
    public MesssageEvaluateBean() {
    }

    /**
     * Writes resultCode, errMsg, success, resultMsg, then model. success is stored as a byte: true
     * is written as 1 and reads back as true, because the constructor tests for non-zero.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        parcel.writeString(this.errMsg);
        parcel.writeByte(this.success ? (byte) 1 : (byte) 0);
        parcel.writeString(this.resultMsg);
        parcel.writeParcelable(this.model, i);
    }

    /**
     * Must read in the order writeToParcel writes. model comes back null if it was null when
     * written, since readParcelable returns null for a null entry.
     */
    protected MesssageEvaluateBean(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.errMsg = parcel.readString();
        this.success = parcel.readByte() != (byte) 0;
        this.resultMsg = parcel.readString();
        this.model = parcel.readParcelable(ModelBean.class.getClassLoader());
    }
}
