/*
 * Holds a three-level region tree: data holds provinces, each province its cities, and each city
 * its regions. Every level's toString returns only its name, so a list of them shows as names
 * wherever toString is used, such as ArrayAdapter. Only the city and region levels carry numeric
 * ids with setters, while a province is identified by its name alone.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class CityListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProvincesBean> provinces;

        public List<ProvincesBean> getProvinces() {
            return provinces;
        }

        public static class ProvincesBean {

            private String provinceName;
            /**
             * Cities in the order received, so a picker index maps straight back into this list.
             */
            private List<CitysBean> citys;

            public String getProvinceName() {
                return provinceName;
            }

            public List<CitysBean> getCitys() {
                return citys;
            }

            @Override
            public String toString() {
                return provinceName;
            }

            public static class CitysBean {

                private int cityId;
                private String cityName;
                /**
                 * Third level of the tree; its entries' toString gives regionName for display.
                 */
                private List<RegionsBean> regions;

                public int getCityId() {
                    return cityId;
                }

                public void setCityId(int cityId) {
                    this.cityId = cityId;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public List<RegionsBean> getRegions() {
                    return regions;
                }

                @Override
                public String toString() {
                    return cityName;
                }

                public static class RegionsBean {

                    /**
                     * Regions are leaves, with no list below them.
                     */
                    private int regionId;
                    private String regionName;

                    public int getRegionId() {
                        return regionId;
                    }

                    public void setRegionId(int regionId) {
                        this.regionId = regionId;
                    }

                    public String getRegionName() {
                        return regionName;
                    }

                    public void setRegionName(String regionName) {
                        this.regionName = regionName;
                    }

                    @Override
                    public String toString() {
                        return regionName;
                    }
                }
            }
        }
    }
}
