/*
 * Describes the people in a project: one map holding the shop, the owner's account, one ZjBuilder
 * entry, a list of BList members and a list of group users. The two member lists use separate
 * classes with the same fields and constructors, so moving entries between them means copying
 * account, id and name by hand. Every part may be null until it is set.
 */
package com.zx.amall.bean.shopBean;

import java.util.List;

/**
 * Answer of projectMember: the shop, owner, inspector, builders and group of a project.
 */
public class ProjectMemberBean {
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        private ShopBean shop;
        private UserBean user;
        private ZjBuilderBean zjBuilder;
        /**
         * bList and groupUsers are stored as given and not copied, so changes made through a
         * returned list also change this object.
         */
        private List<BListBean> bList;
        private List<GroupUsers> groupUsers;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public ZjBuilderBean getZjBuilder() {
            return zjBuilder;
        }

        public void setZjBuilder(ZjBuilderBean zjBuilder) {
            this.zjBuilder = zjBuilder;
        }

        public List<BListBean> getBList() {
            return bList;
        }

        public void setBList(List<BListBean> bList) {
            this.bList = bList;
        }

        public List<GroupUsers> getGroupUsers() {
            return groupUsers;
        }

        public void setGroupUsers(List<GroupUsers> groupUsers) {
            this.groupUsers = groupUsers;
        }

        /**
         * The shop part holds the seller's name and id, both as text.
         */
        public static class ShopBean {
            private String sellerName;
            private String sellerId;

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getSellerId() {
                return sellerId;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }
        }

        /**
         * The user part carries only an account text.
         */
        public static class UserBean {
            private String account;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }

        /**
         * Has the same id, name and account fields as BListBean, but no type field and only the
         * default constructor.
         */
        public static class ZjBuilderBean {
            private String id;
            private String name;
            private String account;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }

        /**
         * BListBean and GroupUsers match field for field but are separate types, so a list of one
         * cannot be used where the other is expected.
         */
        public static class BListBean {
            private String id;
            private String name;
            private String account;
            /**
             * type is public with no accessor, and neither constructor sets it, so it stays null
             * unless it is assigned directly.
             */
            public String type;

            /**
             * The no-argument constructor leaves every field null, for code that fills the fields
             * through setters.
             */
            public BListBean() {
            }

            /**
             * The arguments come in the order account, id, name, which differs from the field
             * order id, name, account. All three are Strings, so swapped arguments still compile
             * without any warning.
             */
            public BListBean(String account, String id, String name) {
                this.account = account;
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }

        /**
         * Same shape as BListBean: a group member with id, name and account, plus a public type
         * field.
         */
        public static class GroupUsers {
            private String id;
            private String name;
            private String account;
            public String type;

            public GroupUsers() {
            }

            /**
             * Also takes account, id, name in that order, and again leaves type null.
             */
            public GroupUsers(String account, String id, String name) {
                this.account = account;
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }
    }
}
