/*
 * Mutable tree of holder classes. The top level has a status String and one DataBean, which nests
 * BaseBean, SpecBean, ResidentialBean, DeepBean, PicCoverBean and a list of PicBean. BaseBean in
 * turn nests ShopInfoBean and GeodataBean, and GeodataBean holds a list of AoiBean. Every type is
 * a static nested class, so each can be created without an enclosing instance. No class holds
 * logic: setters store the given reference and getters return it, so nested objects and lists are
 * shared with whoever set them rather than copied. A chain such as
 * getData().getBase().getGeodata().getAoi() meets null at the first level that was never set.
 */
package com.pelsatec.modelv2;

import java.util.List;

public class MiaobianBean {

    /**
     * Kept as a String, not a boolean, so any check on it must compare text, and an unset status
     * reads as null.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the sections of one result. Each section field starts null, so a caller must check
     * every step of a chained getter before dereferencing it.
     */
    public static class DataBean {

        private BaseBean base;
        /**
         * Accessors such as getShare_url keep the underscore, so by the JavaBeans naming rule the
         * property name is share_url, the same as the field. Renaming the field or its accessors
         * changes that property name.
         */
        private String share_url;
        private PicCoverBean pic_cover;
        private SpecBean spec;
        private ResidentialBean residential;
        private DeepBean deep;
        private RtiBean rti;
        private ReviewBean review;
        /**
         * Typed as PicBean elements, so each picture in the list carries its own url, text and
         * integer size.
         */
        private List<PicBean> pic;
        /**
         * The wildcard element type lets a list of any element type be stored here. Callers can
         * read its elements only as Object and cannot add any element except null.
         */
        private List<?> src_info;

        public BaseBean getBase() {
            return base;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public SpecBean getSpec() {
            return spec;
        }

        public void setSpec(SpecBean spec) {
            this.spec = spec;
        }

        public PicCoverBean getPic_cover() {
            return pic_cover;
        }

        public void setPic_cover(PicCoverBean pic_cover) {
            this.pic_cover = pic_cover;
        }

        public ResidentialBean getResidential() {
            return residential;
        }

        public void setResidential(ResidentialBean residential) {
            this.residential = residential;
        }

        public DeepBean getDeep() {
            return deep;
        }

        public void setDeep(DeepBean deep) {
            this.deep = deep;
        }

        public RtiBean getRti() {
            return rti;
        }

        public void setRti(RtiBean rti) {
            this.rti = rti;
        }

        public ReviewBean getReview() {
            return review;
        }

        public void setReview(ReviewBean review) {
            this.review = review;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public void setPic(List<PicBean> pic) {
            this.pic = pic;
        }

        public List<?> getSrc_info() {
            return src_info;
        }

        public void setSrc_info(List<?> src_info) {
            this.src_info = src_info;
        }

        public static class ReviewBean {
        }

        public static class RtiBean {
        }

        /**
         * srcheight and srcwidth are primitive ints that read 0 when unset. Integer division by
         * srcheight throws ArithmeticException at 0, and 800 / 600 yields 1 unless one operand is
         * first cast to double.
         */
        public static class PicBean {

            private String url;
            private String text_sensibility;
            private int srcheight;
            private int srcwidth;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getText_sensibility() {
                return text_sensibility;
            }

            public void setText_sensibility(String text_sensibility) {
                this.text_sensibility = text_sensibility;
            }

            public int getSrcheight() {
                return srcheight;
            }

            public void setSrcheight(int srcheight) {
                this.srcheight = srcheight;
            }

            public int getSrcwidth() {
                return srcwidth;
            }

            public void setSrcwidth(int srcwidth) {
                this.srcwidth = srcwidth;
            }
        }

        /**
         * Has the same seven fields and accessors as ResidentialBean, yet the two are separate
         * types with no shared supertype. An instance of one cannot be assigned to the other, and
         * an edit to one class leaves the other unchanged.
         */
        public static class DeepBean {

            private String src_id;
            private String src_type;
            private String src_type_mix;
            /**
             * have_sch_district and is_community are ints rather than booleans, so any meaning
             * given to their values lies with callers; both read 0 when unset.
             */
            private int have_sch_district;
            private String business;
            private int is_community;
            /**
             * Wildcard list like src_info: elements come back as Object, and nothing here checks
             * their shape.
             */
            private List<?> hxpic_info;

            public String getSrc_type_mix() {
                return src_type_mix;
            }

            public void setSrc_type_mix(String src_type_mix) {
                this.src_type_mix = src_type_mix;
            }

            public String getSrc_id() {
                return src_id;
            }

            public void setSrc_id(String src_id) {
                this.src_id = src_id;
            }

            public int getIs_community() {
                return is_community;
            }

            public void setIs_community(int is_community) {
                this.is_community = is_community;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public int getHave_sch_district() {
                return have_sch_district;
            }

            public void setHave_sch_district(int have_sch_district) {
                this.have_sch_district = have_sch_district;
            }

            public String getSrc_type() {
                return src_type;
            }

            public void setSrc_type(String src_type) {
                this.src_type = src_type;
            }

            public List<?> getHxpic_info() {
                return hxpic_info;
            }

            public void setHxpic_info(List<?> hxpic_info) {
                this.hxpic_info = hxpic_info;
            }
        }

        /**
         * Mirrors DeepBean field for field with no shared code. Both classes must be edited if the
         * same change is wanted in each.
         */
        public static class ResidentialBean {

            private String src_id;
            private String src_type;
            private String src_type_mix;
            private int have_sch_district;
            private String business;
            private int is_community;
            /**
             * Like DeepBean.hxpic_info, readable only as a list of Object.
             */
            private List<?> hxpic_info;

            public String getSrc_type_mix() {
                return src_type_mix;
            }

            public void setSrc_type_mix(String src_type_mix) {
                this.src_type_mix = src_type_mix;
            }

            public String getSrc_id() {
                return src_id;
            }

            public void setSrc_id(String src_id) {
                this.src_id = src_id;
            }

            public int getIs_community() {
                return is_community;
            }

            public void setIs_community(int is_community) {
                this.is_community = is_community;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public int getHave_sch_district() {
                return have_sch_district;
            }

            public void setHave_sch_district(int have_sch_district) {
                this.have_sch_district = have_sch_district;
            }

            public String getSrc_type() {
                return src_type;
            }

            public void setSrc_type(String src_type) {
                this.src_type = src_type;
            }

            public List<?> getHxpic_info() {
                return hxpic_info;
            }

            public void setHxpic_info(List<?> hxpic_info) {
                this.hxpic_info = hxpic_info;
            }
        }

        /**
         * Holds only a url String, with none of the size fields that PicBean has.
         */
        public static class PicCoverBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Pairs one MiningShapeBean with an untyped sp_pic list whose elements read as Object;
         * either field is null until set.
         */
        public static class SpecBean {

            private MiningShapeBean mining_shape;
            private List<?> sp_pic;

            public MiningShapeBean getMining_shape() {
                return mining_shape;
            }

            public void setMining_shape(MiningShapeBean mining_shape) {
                this.mining_shape = mining_shape;
            }

            public List<?> getSp_pic() {
                return sp_pic;
            }

            public void setSp_pic(List<?> sp_pic) {
                this.sp_pic = sp_pic;
            }

            /**
             * area, center and shape are Strings, so any geometry they carry stays unparsed here.
             * level and type are primitive ints that read 0 when unset.
             */
            public static class MiningShapeBean {

                private String area;
                private String center;
                private int level;
                private String shape;
                private String sp_type;
                private int type;

                public String getCenter() {
                    return center;
                }

                public void setCenter(String center) {
                    this.center = center;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getSp_type() {
                    return sp_type;
                }

                public void setSp_type(String sp_type) {
                    this.sp_type = sp_type;
                }

                public String getShape() {
                    return shape;
                }

                public void setShape(String shape) {
                    this.shape = shape;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * The largest section, with 30 fields. There are 22 Strings and six primitive ints
         * (picLen, sp_mark, cre_flag, importance_vip_flag, poi_tag_has_t_tag and distance) that
         * read 0 when unset. The other two fields are the nested objects shop_info and geodata,
         * which read null until set.
         */
        public static class BaseBean {

            /**
             * picLen is set on its own, apart from DataBean's pic list; nothing here keeps it
             * equal to that list's size.
             */
            private int picLen;
            private String end_poi_extension;
            private String title;
            private String std_t_tag_0_v;
            private String classify;
            private String business;
            private int sp_mark;
            private String telephone;
            private ShopInfoBean shop_info;
            private GeodataBean geodata;
            /**
             * pixelx and pixely are Strings, so any numeric use needs parsing by the caller.
             */
            private String pixelx;
            private String poi_tag;
            private String city_name;
            private String pixely;
            private String city_adcode;
            /**
             * y and x are Strings as well. Their accessors getY and getX give the JavaBeans
             * property names y and x. Double.parseDouble on an unset value throws
             * NullPointerException.
             */
            private String y;
            private String x;
            private String address;
            private String navi_geometry;
            /**
             * A String rather than a boolean, so its values are compared as text.
             */
            private String checked;
            private int cre_flag;
            private String new_keytype;
            /**
             * code is a String here, whereas CommunityBeanv2 and Parkinrg4PersonBean hold CODE as
             * an int. Moving a value between them needs an explicit conversion such as
             * Integer.parseInt, which throws NumberFormatException on non-numeric text.
             */
            private String code;
            private int importance_vip_flag;
            private String new_type;
            private String tag;
            private String name;
            private int poi_tag_has_t_tag;
            /**
             * Has the same letters as CommunityBeanv2.POIID but in lower case. By the JavaBeans
             * rule getPoiid gives the property poiid while getPOIID gives POIID, because a name
             * whose first two letters are capitals is left as it is.
             */
            private String poiid;
            /**
             * A primitive int, so it cannot hold a fraction, and an absent distance reads 0, the
             * same as a distance of zero.
             */
            private int distance;

            public String getPoi_tag() {
                return poi_tag;
            }

            public void setPoi_tag(String poi_tag) {
                this.poi_tag = poi_tag;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getImportance_vip_flag() {
                return importance_vip_flag;
            }

            public void setImportance_vip_flag(int importance_vip_flag) {
                this.importance_vip_flag = importance_vip_flag;
            }

            public String getCity_adcode() {
                return city_adcode;
            }

            public void setCity_adcode(String city_adcode) {
                this.city_adcode = city_adcode;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getNew_type() {
                return new_type;
            }

            public void setNew_type(String new_type) {
                this.new_type = new_type;
            }

            public String getNew_keytype() {
                return new_keytype;
            }

            public void setNew_keytype(String new_keytype) {
                this.new_keytype = new_keytype;
            }

            public String getChecked() {
                return checked;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCre_flag() {
                return cre_flag;
            }

            public void setCre_flag(int cre_flag) {
                this.cre_flag = cre_flag;
            }

            public String getStd_t_tag_0_v() {
                return std_t_tag_0_v;
            }

            public void setStd_t_tag_0_v(String std_t_tag_0_v) {
                this.std_t_tag_0_v = std_t_tag_0_v;
            }

            public String getNavi_geometry() {
                return navi_geometry;
            }

            public void setNavi_geometry(String navi_geometry) {
                this.navi_geometry = navi_geometry;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public int getSp_mark() {
                return sp_mark;
            }

            public void setSp_mark(int sp_mark) {
                this.sp_mark = sp_mark;
            }

            public ShopInfoBean getShop_info() {
                return shop_info;
            }

            public void setShop_info(ShopInfoBean shop_info) {
                this.shop_info = shop_info;
            }

            public int getPoi_tag_has_t_tag() {
                return poi_tag_has_t_tag;
            }

            public void setPoi_tag_has_t_tag(int poi_tag_has_t_tag) {
                this.poi_tag_has_t_tag = poi_tag_has_t_tag;
            }

            public String getPixelx() {
                return pixelx;
            }

            public void setPixelx(String pixelx) {
                this.pixelx = pixelx;
            }

            public String getPixely() {
                return pixely;
            }

            public void setPixely(String pixely) {
                this.pixely = pixely;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getPoiid() {
                return poiid;
            }

            public void setPoiid(String poiid) {
                this.poiid = poiid;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public GeodataBean getGeodata() {
                return geodata;
            }

            public void setGeodata(GeodataBean geodata) {
                this.geodata = geodata;
            }

            public String getEnd_poi_extension() {
                return end_poi_extension;
            }

            public void setEnd_poi_extension(String end_poi_extension) {
                this.end_poi_extension = end_poi_extension;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getPicLen() {
                return picLen;
            }

            public void setPicLen(int picLen) {
                this.picLen = picLen;
            }

            /**
             * Wraps a single int claim, which reads 0 when unset.
             */
            public static class ShopInfoBean {

                private int claim;

                public int getClaim() {
                    return claim;
                }

                public void setClaim(int claim) {
                    this.claim = claim;
                }
            }

            /**
             * Holds only the aoi list, which is kept by reference. It is null until set and may be
             * empty, so a caller must check it before indexing.
             */
            public static class GeodataBean {
                private List<AoiBean> aoi;

                public List<AoiBean> getAoi() {
                    return aoi;
                }

                public void setAoi(List<AoiBean> aoi) {
                    this.aoi = aoi;
                }

                public static class AoiBean {

                    private String name;
                    private String mainpoi;
                    /**
                     * A double here, unlike the String area in MiningShapeBean, so comparing the
                     * two needs one side converted first.
                     */
                    private double area;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getMainpoi() {
                        return mainpoi;
                    }

                    public void setMainpoi(String mainpoi) {
                        this.mainpoi = mainpoi;
                    }

                    public double getArea() {
                        return area;
                    }

                    public void setArea(double area) {
                        this.area = area;
                    }
                }
            }
        }
    }
}
