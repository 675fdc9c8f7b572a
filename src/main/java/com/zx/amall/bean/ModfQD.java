/*
 * Outer map wraps two lists, facility and materials, each with its own row type. Either list stays
 * null until set, so both must be checked before iterating.
 */
package com.zx.amall.bean;

import java.util.List;

/**
 * Answer of getEquipmentList: the facilities and materials of an order.
 */
public class ModfQD {
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * The two lists are independent and nothing here matches a facility row to a material row by
     * index or id.
     */
    public static class MapBean {
        private List<FacilityBean> facility;
        private List<MaterialsBean> materials;

        public List<FacilityBean> getFacility() {
            return facility;
        }

        public void setFacility(List<FacilityBean> facility) {
            this.facility = facility;
        }

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        public void setMaterials(List<MaterialsBean> materials) {
            this.materials = materials;
        }

        public static class FacilityBean {
            private String name;
            private String spec_name;
            /**
             * The facility count is a String while the material count is an int, so using a
             * facility count in arithmetic needs a parse first, e.g. "3" to 3.
             */
            private String num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * Material row whose id and num are ints; both read 0 when unset, so a 0 cannot be told
         * apart from a missing value.
         */
        public static class MaterialsBean {
            private int id;
            private String name;
            private String spec_name;
            private int num;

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

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
