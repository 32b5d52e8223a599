/*
 * Builds a fixed, in-memory list of city groups for CustomCityView. It holds four CityBean entries
 * lettered A to D, each with CityNameClass items that pair a numeric id with a Chinese city name.
 * Every call creates new lists and new objects. This matters because CustomCityView writes each
 * city's drawn Rect into these objects.
 */
package com.bratatro.wukong.custom;

import java.util.ArrayList;
import java.util.List;

public class Data {
    /**
     * Static and stateless, so each caller gets its own copy that it may mutate.
     */
    public static List<CityBean> getData(){
        List<CityBean> list = new ArrayList<>();
        List<CityBean.CityNameClass> cityNameClassList1 = new ArrayList<>();
        // Ids run from 1 to 28 without gaps across all groups in list order. The group sizes of 3,
        // 10, 10 and 5 decide how many grid rows each letter takes in CustomCityView.
        cityNameClassList1.add(new CityBean.CityNameClass(1,"安康"));
        cityNameClassList1.add(new CityBean.CityNameClass(2,"安庆"));
        cityNameClassList1.add(new CityBean.CityNameClass(3,"安阳"));
        CityBean bean1 = new CityBean("A",cityNameClassList1);
        List<CityBean.CityNameClass> cityNameClassList2 = new ArrayList<>();
        cityNameClassList2.add(new CityBean.CityNameClass(4,"白城"));
        cityNameClassList2.add(new CityBean.CityNameClass(5,"白色"));
        cityNameClassList2.add(new CityBean.CityNameClass(6,"保定"));
        cityNameClassList2.add(new CityBean.CityNameClass(7,"保山"));
        cityNameClassList2.add(new CityBean.CityNameClass(8,"包头"));
        cityNameClassList2.add(new CityBean.CityNameClass(9,"巴中"));
        cityNameClassList2.add(new CityBean.CityNameClass(10,"北海"));
        cityNameClassList2.add(new CityBean.CityNameClass(11,"蚌埠"));
        cityNameClassList2.add(new CityBean.CityNameClass(12,"滨州"));
        cityNameClassList2.add(new CityBean.CityNameClass(13,"本溪"));
        // With ten cities, groups B and C each fill a first row of five beside the letter and a
        // second row of five below it.
        CityBean bean2 = new CityBean("B",cityNameClassList2);
        List<CityBean.CityNameClass> cityNameClassList3 = new ArrayList<>();
        cityNameClassList3.add(new CityBean.CityNameClass(14,"沧州"));
        cityNameClassList3.add(new CityBean.CityNameClass(15,"长沙"));
        cityNameClassList3.add(new CityBean.CityNameClass(16,"长治"));
        cityNameClassList3.add(new CityBean.CityNameClass(17,"常州"));
        cityNameClassList3.add(new CityBean.CityNameClass(18,"朝阳"));
        cityNameClassList3.add(new CityBean.CityNameClass(19,"潮州"));
        cityNameClassList3.add(new CityBean.CityNameClass(20,"重庆"));
        cityNameClassList3.add(new CityBean.CityNameClass(21,"滁州"));
        cityNameClassList3.add(new CityBean.CityNameClass(22,"楚雄"));
        cityNameClassList3.add(new CityBean.CityNameClass(23,"承德"));
        CityBean bean3 = new CityBean("C",cityNameClassList3);
        List<CityBean.CityNameClass> cityNameClassList4 = new ArrayList<>();
        cityNameClassList4.add(new CityBean.CityNameClass(24,"大连"));
        cityNameClassList4.add(new CityBean.CityNameClass(25,"大同"));
        cityNameClassList4.add(new CityBean.CityNameClass(26,"德州"));
        cityNameClassList4.add(new CityBean.CityNameClass(27,"德恒"));
        cityNameClassList4.add(new CityBean.CityNameClass(28,"东营"));
        CityBean bean4 = new CityBean("D",cityNameClassList4);
        // Groups are added in letter order, and CustomCityView draws them top to bottom in this
        // same order.
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        return list;
    }
}
