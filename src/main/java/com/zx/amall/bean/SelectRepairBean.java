/*
 * Wraps a list of repair-person rows, each with id, name, phone number in moble and an int grade.
 * No status or paging field exists, and the list is null until set.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getRepairPerson: the repair people a shop can send.
 */
public class SelectRepairBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String moble;
        /**
         * grade is an int, so an unset grade reads 0, the same as an explicit 0.
         */
        private int grade;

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

        public String getMoble() {
            return moble;
        }

        public void setMoble(String moble) {
            this.moble = moble;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
