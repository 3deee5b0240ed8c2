/*
 * Login result whose data payload is a DataBean carrying a token and a nested User; getDataX
 * returns getData() already typed as DataBean. The user id is reached through
 * getDataX().getUser().getUserId(), and each of the first two steps can return null when that part
 * is absent.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;

public class LoginUserResponse extends BaseResponse<LoginUserResponse.DataBean> {
    public DataBean getDataX() {
        return getData();
    }


    public static class DataBean {
        private String token;
        private User user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public static class User {
            /**
             * A long, unlike the int ids used elsewhere, and 0 when never set.
             */
            private long userId;
            private String phonenumber;

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getPhonenumber() {
                return phonenumber;
            }

            public void setPhonenumber(String phonenumber) {
                this.phonenumber = phonenumber;
            }

        }
    }
}
