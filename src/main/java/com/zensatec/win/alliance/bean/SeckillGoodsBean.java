/*
 * Holds one page of limited-time goods entries plus the total page count. Prices and progress are
 * kept as strings, while the stock total is an int.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class SeckillGoodsBean {

    private int pages;
    private List<DataBean> data;

    public int getPages() {
        return pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int goodsId;
        private String goodsName;
        private String goodsPic;
        /**
         * Progress is text as received. No percentage is computed from totalSeckillNum here.
         */
        private String progress;
        /**
         * Both prices are Strings, so parse them before comparing the sale price with the regular
         * price.
         */
        private String seckillPrice;
        private String price;
        private int totalSeckillNum;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getProgress() {
            return progress;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public String getPrice() {
            return price;
        }

        public int getTotalSeckillNum() {
            return totalSeckillNum;
        }
    }
}
