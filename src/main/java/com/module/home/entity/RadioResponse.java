/*
 * Standalone response model that does not extend BaseResponse, so it carries its own ret field.
 * Its DataBean groups several nested beans: the record, host user, chat room, noble club, fans
 * club and PK rank sections. Boxed fields (Boolean, Integer, Long) default to null when unset,
 * while primitive fields default to 0 or false.
 */
package com.module.home.entity;

public class RadioResponse {

    /**
     * Status value held by this class itself, since no BaseResponse fields are inherited.
     */
    public String ret;
    public DataBean data;

    public static class DataBean {

        public RecordInfoBean recordInfo;
        public UserInfoBean userInfo;
        public ChatRoomVoBean chatRoomVo;
        /**
         * Boxed Boolean; unboxing it without a null check throws when it is unset.
         */
        public Boolean currentUserIsAdmin;
        public NobleClubVoBean nobleClubVo;
        public FansClubVoBean fansClubVo;
        /**
         * A field of the same name also sits inside FansClubVoBean. The two are separate values,
         * and nothing here keeps them in step.
         */
        public String fansClubHtmlUrl;
        public PkRankInfoBean pkRankInfo;
        /**
         * Held as a String rather than as a number.
         */
        public String totalGiftXiBiIncome;

        /**
         * Time fields mix types: actualStartAt and startAt are boxed Long, while endAt and
         * actualStopAt are int.
         */
        public static class RecordInfoBean {

            public int id;
            public int categoryId;
            public String name;
            public String description;
            public String coverSmall;
            public String coverLarge;
            public String originCover;
            public int fmId;
            public int chatId;
            public Boolean hasTrackId;
            public int roomId;
            public int status;
            public int onlineCount;
            public int playCount;
            public int permissionType;
            public Long actualStartAt;
            public Long startAt;
            public int endAt;
            public int bizType;
            public Boolean isSaveTrack;
            public int price;
            public Integer mediaType;
            public int actualStopAt;
            public int fansIncrCnt;
            public Boolean notifyFans;
        }

        public static class UserInfoBean {

            public int uid;
            public String nickname;
            public String avatar;
            public Boolean isFollowed;
            public Boolean isVerify;
            public Boolean hasFansClub;
        }

        public static class ChatRoomVoBean {

            public int chatId;
            public Boolean commentClosed;
        }

        public static class NobleClubVoBean {

            /**
             * Boxed, so an absent count reads as null rather than 0.
             */
            public Integer count;
        }

        public static class FansClubVoBean {

            public Integer count;
            public String clubName;
            public int code;
            public String fansClubHtmlUrl;
        }

        public static class PkRankInfoBean {

            public int grade;
            public int seasonId;
            public String icon;
        }
    }
}
