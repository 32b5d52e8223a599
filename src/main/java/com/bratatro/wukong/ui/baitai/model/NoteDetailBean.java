/*
 * Describes the response for a single note: code, msg and one data object holding the note's text,
 * title and id, up to three image URLs each beside its own size object, the author name, the
 * creation time and the praise and browse counts. Unlike the list responses, data here is one
 * object rather than a list, and it is null when the response carried none.
 */
package com.bratatro.wukong.ui.baitai.model;

public class NoteDetailBean implements java.io.Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        private String imageUrl1;
        private String content;
        private String title;
        private int id;
        /**
         * image1, image2 and image3 each have their own nested type with the same two fields, so
         * they are not interchangeable; code that handles all three must treat them one by one or
         * copy the values out.
         */
        private Image1Bean image1;
        private String imageUrl2;
        private Image2Bean image2;
        private String imageUrl3;
        private Image3Bean image3;
        private String userName;
        private String createTime;
        private int praiseNum;
        private int browseNum;
        private int praise;
    
        public String getImageUrl1() {
            return imageUrl1;
        }
    
        public String getContent() {
            return content;
        }
    
        public String getTitle() {
            return title;
        }
    
        public int getId() {
            return id;
        }
    
        public Image1Bean getImage1() {
            return image1;
        }
    
        public String getImageUrl2() {
            return imageUrl2;
        }
    
        public Image2Bean getImage2() {
            return image2;
        }
    
        public String getImageUrl3() {
            return imageUrl3;
        }
    
        public Image3Bean getImage3() {
            return image3;
        }
    
        public String getUserName() {
            return userName;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public int getPraiseNum() {
            return praiseNum;
        }
    
        public int getBrowseNum() {
            return browseNum;
        }
    
        public int getPraise() {
            return praise;
        }

        /**
         * Holds width and height as ints, and both read 0 when unset. Scaling to a view width w
         * gives a height of w*imgHeight/imgWidth, for example 300*400/600 = 200; multiplying
         * before dividing keeps integer precision, and an imgWidth of 0 would throw
         * ArithmeticException.
         */
        public static class Image1Bean implements java.io.Serializable {
            private int imgWidth;
            private int imgHeight;
        
            public int getImgWidth() {
                return imgWidth;
            }
        
            public int getImgHeight() {
                return imgHeight;
            }
        }

        public static class Image2Bean implements java.io.Serializable {
            private int imgWidth;
            private int imgHeight;
        
            public int getImgWidth() {
                return imgWidth;
            }
        
            public int getImgHeight() {
                return imgHeight;
            }
        }

        public static class Image3Bean implements java.io.Serializable {
            private int imgWidth;
            private int imgHeight;
        
            public int getImgWidth() {
                return imgWidth;
            }
        
            public int getImgHeight() {
                return imgHeight;
            }
        }
    }
}
