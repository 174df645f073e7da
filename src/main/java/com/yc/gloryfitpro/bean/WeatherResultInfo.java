/*
 * Holds the weather reply as plain nested beans with getters and setters and no logic of its own.
 * A reader checks flag, then takes an entry from list and reads its six parts, each a static
 * nested class. The four object parts (aqi, basic, now, update) start null, while the two lists
 * start empty. Nothing is shared between instances and no call order is needed.
 */
package com.yc.gloryfitpro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's weather answer (flag 0 = done, msg tells why not). The list holds one entry for the
 * place asked for: air quality, the place's names, the current weather, when it was published,
 * the days from today on and the coming hours. Weather codes are the service's (100 sunny, 101
 * cloudy, 300 showers, ...); RemaxWeatherUtil turns them into the watch's.
 */
public class WeatherResultInfo {
    /**
     * Only 0 means the answer is done. Check it before reading list, which may be empty when the
     * request failed.
     */
    private int flag;
    /**
     * Left null until set; it is only useful when flag is not 0.
     */
    private String msg;
    /**
     * Starts as an empty list, so a loop over it does nothing until entries arrive. get(0) on it
     * throws IndexOutOfBoundsException, so check the size first.
     */
    private List<ListBean> list = new ArrayList<>();

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing through it changes this
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces the list outright, so null may be stored here. Readers then meet null instead of
     * the empty default.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One place's weather, the unit kept under list. All its parts are read from the same entry.
     */
    public static class ListBean {
        /**
         * Null until set, like basic, now and update below. Test each for null before reaching
         * into it.
         */
        private AqiBean aqi;
        private BasicBean basic;
        private NowBean now;
        private UpdateBean update;
        /**
         * Both lists start empty rather than null, so a day or hour loop can run without a check
         * unless a setter stored null. The underscored names stay as written, because renaming a
         * field changes what reflection-based mapping reads and writes.
         */
        private List<DailyForecastBean> daily_forecast = new ArrayList<>();
        private List<HourlyBean> hourly = new ArrayList<>();

        public AqiBean getAqi() {
            return aqi;
        }

        public void setAqi(AqiBean aqi) {
            this.aqi = aqi;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public void setBasic(BasicBean basic) {
            this.basic = basic;
        }

        public NowBean getNow() {
            return now;
        }

        public void setNow(NowBean now) {
            this.now = now;
        }

        public UpdateBean getUpdate() {
            return update;
        }

        public void setUpdate(UpdateBean update) {
            this.update = update;
        }

        public List<DailyForecastBean> getDaily_forecast() {
            return daily_forecast;
        }

        public void setDaily_forecast(List<DailyForecastBean> daily_forecast) {
            this.daily_forecast = daily_forecast;
        }

        public List<HourlyBean> getHourly() {
            return hourly;
        }

        public void setHourly(List<HourlyBean> hourly) {
            this.hourly = hourly;
        }

        /** Air quality; the numbers are in city. */
        public static class AqiBean {
            /**
             * Reaching the numbers takes two steps, getAqi().getCity(), and either step may be
             * null.
             */
            private CityBean city;

            public CityBean getCity() {
                return city;
            }

            public void setCity(CityBean city) {
                this.city = city;
            }

            public static class CityBean {
                /**
                 * aqi and pm25 are ints, so each is 0 until set. That cannot be told apart from a
                 * real reading of 0.
                 */
                private int aqi;
                private int pm25;
                /**
                 * The air quality as text, kept beside the numbers and not derived from them here.
                 */
                private String qlty;

                public int getAqi() {
                    return aqi;
                }

                public void setAqi(int aqi) {
                    this.aqi = aqi;
                }

                public int getPm25() {
                    return pm25;
                }

                public void setPm25(int pm25) {
                    this.pm25 = pm25;
                }

                public String getQlty() {
                    return qlty;
                }

                public void setQlty(String qlty) {
                    this.qlty = qlty;
                }
            }
        }

        /** The place: its own name (location), the city it belongs to, and its service id. */
        public static class BasicBean {
            /**
             * The service's id for the place. It is a string, not a number, so compare it with
             * equals.
             */
            private String cid;
            /**
             * location is the place's own name, and parent_city is the larger city it belongs to.
             * They can differ for a district of a city.
             */
            private String location;
            private String parent_city;
            private String admin_area;
            private String cnty;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getParent_city() {
                return parent_city;
            }

            public void setParent_city(String parent_city) {
                this.parent_city = parent_city;
            }

            public String getAdmin_area() {
                return admin_area;
            }

            public void setAdmin_area(String admin_area) {
                this.admin_area = admin_area;
            }

            public String getCnty() {
                return cnty;
            }

            public void setCnty(String cnty) {
                this.cnty = cnty;
            }
        }

        /** The current weather: temperature, condition code and text, humidity. */
        public static class NowBean {
            /**
             * tmp and hum are ints, so the temperature here is always a whole number.
             */
            private int tmp;
            /**
             * The service's own code for the current condition. It is read as-is here, and
             * cond_txt holds the matching text.
             */
            private int cond_code;
            private String cond_txt;
            private int hum;

            public int getTmp() {
                return tmp;
            }

            public void setTmp(int tmp) {
                this.tmp = tmp;
            }

            public int getCond_code() {
                return cond_code;
            }

            public void setCond_code(int cond_code) {
                this.cond_code = cond_code;
            }

            public String getCond_txt() {
                return cond_txt;
            }

            public void setCond_txt(String cond_txt) {
                this.cond_txt = cond_txt;
            }

            public int getHum() {
                return hum;
            }

            public void setHum(int hum) {
                this.hum = hum;
            }
        }

        /** When the weather was published, local time "yyyy-MM-dd HH:mm". */
        public static class UpdateBean {
            /**
             * loc is text, not a timestamp. It must be parsed with its "yyyy-MM-dd HH:mm" pattern
             * to get seconds such as publishTime.
             */
            private String loc;
            /**
             * Also plain text; nothing here parses or checks it.
             */
            private String utc;

            public String getLoc() {
                return loc;
            }

            public void setLoc(String loc) {
                this.loc = loc;
            }

            public String getUtc() {
                return utc;
            }

            public void setUtc(String utc) {
                this.utc = utc;
            }
        }

        /**
         * One day: date "yyyy-MM-dd", highest and lowest temperature, sun and moon rise and set
         * "HH:mm" (moon times may be empty), daytime condition, humidity, UV index.
         */
        public static class DailyForecastBean {
            /**
             * The day as text. Pair it with the "HH:mm" times below to get a full moment in time.
             */
            private String date;
            private int tmp_max;
            private int tmp_min;
            /**
             * For sunrise "06:15", 6 × 3600 + 15 × 60 = 22500 seconds after the start of the day
             * given by date.
             */
            private String sr;
            private String ss;
            /**
             * mr and ms may be empty strings. Test for that before parsing, or parsing fails.
             */
            private String mr;
            private String ms;
            /**
             * Only the daytime condition is kept for each day, so a day's forecast has a single
             * code and text.
             */
            private int cond_code_d;
            private String cond_txt_d;
            private int hum;
            /**
             * The UV index as a whole number, read as-is.
             */
            private int uv_index;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getTmp_max() {
                return tmp_max;
            }

            public void setTmp_max(int tmp_max) {
                this.tmp_max = tmp_max;
            }

            public int getTmp_min() {
                return tmp_min;
            }

            public void setTmp_min(int tmp_min) {
                this.tmp_min = tmp_min;
            }

            public String getSr() {
                return sr;
            }

            public void setSr(String sr) {
                this.sr = sr;
            }

            public String getSs() {
                return ss;
            }

            public void setSs(String ss) {
                this.ss = ss;
            }

            public String getMr() {
                return mr;
            }

            public void setMr(String mr) {
                this.mr = mr;
            }

            public String getMs() {
                return ms;
            }

            public void setMs(String ms) {
                this.ms = ms;
            }

            public int getCond_code_d() {
                return cond_code_d;
            }

            public void setCond_code_d(int cond_code_d) {
                this.cond_code_d = cond_code_d;
            }

            public String getCond_txt_d() {
                return cond_txt_d;
            }

            public void setCond_txt_d(String cond_txt_d) {
                this.cond_txt_d = cond_txt_d;
            }

            public int getHum() {
                return hum;
            }

            public void setHum(int hum) {
                this.hum = hum;
            }

            public int getUv_index() {
                return uv_index;
            }

            public void setUv_index(int uv_index) {
                this.uv_index = uv_index;
            }
        }

        /** One hour: condition code, temperature, seconds timestamp. */
        public static class HourlyBean {
            /**
             * The hour's condition code, in the same code set as NowBean's cond_code.
             */
            private int cond_code;
            private int tmp;
            /**
             * Seconds, held in a long. Java's millisecond APIs need it times 1000, so 3600 becomes
             * 3600000. Narrowing it to an int, as DayWeather and NowWeather fields are, fits
             * values up to 2147483647.
             */
            private long timestamp;

            public int getCond_code() {
                return cond_code;
            }

            public void setCond_code(int cond_code) {
                this.cond_code = cond_code;
            }

            public int getTmp() {
                return tmp;
            }

            public void setTmp(int tmp) {
                this.tmp = tmp;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
