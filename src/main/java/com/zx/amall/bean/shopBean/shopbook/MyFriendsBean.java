/*
 * The outer class has no state; FriendsBean holds every field, and BuilderListBean inherits all of
 * them unchanged.
 */
package com.zx.amall.bean.shopBean.shopbook;

/**
 * Holder of the row types of MyNewFriendAdapter and MyNewBuilderAdapter.
 */
public class MyFriendsBean {

    /**
     * Only getters are defined, so the private fields can be filled only by reflection, never by a
     * setter call; state is an int and reads 0 when absent.
     */
    public static class FriendsBean {
        private String userId;
        private String name;
        private String mobile;
        private String flag;
        private String grade;
        private String company;
        private int state;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFlag() {
            return flag;
        }

        public String getGrade() {
            return grade;
        }

        public String getCompany() {
            return company;
        }

        public int getState() {
            return state;
        }
    }

    /** A builder: the same fields as a friend. */
    public static class BuilderListBean extends FriendsBean {
    }
}
