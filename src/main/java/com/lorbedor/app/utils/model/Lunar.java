/*
 * Converts a Gregorian date in the constructor into a lunar year, month, day and leap flag. It
 * counts days from a fixed base day, then subtracts whole lunar years and then months, reading
 * their lengths from bits of LunarResource.lunarInfo. toString looks up a festival for the
 * Gregorian month and day in LunarResource's per-year table, and falls back to the lunar day name.
 * getLunarDate formats the cyclical year, the month name and the day. The festival table is static
 * state shared in LunarResource, so its year is set before each lookup.
 */
package com.lorbedor.app.utils.model;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

public class Lunar {
	private static final String TAG = Lunar.class.getSimpleName();
	private int gregorianYear;
	private int gregorianMonth;
	private int gregorianDay;
    private Calendar calendar;

	private int year;
	private int month;
	private int day;
	private boolean leap;

	/**
	 * monthOfYear is zero-based, as in Calendar.MONTH; toString adds 1 to it again.
	 */
	public Lunar(int year, int monthOfYear, int dayOfMonth) {
        // Builds this year's festival table; toString sets its own year again before reading it.
        LunarResource.setCurrentYear(year);
		gregorianYear = year;
        gregorianMonth = monthOfYear;
        gregorianDay = dayOfMonth;
        //当前公历日期
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

		Calendar baseCal = Calendar.getInstance(Locale.CHINA);
		baseCal.clear();
		baseCal.set(Calendar.YEAR, 1900);
		baseCal.set(Calendar.MONTH, Calendar.JANUARY);
		baseCal.set(Calendar.DAY_OF_MONTH, 31);

		// 求出和1900年1月31日相差的天数
		int offset = (int) ((calendar.getTime().getTime() - baseCal.getTimeInMillis()) / 86400000L);

		// 计算农历年份
		// 阳历1900年1月31日为阴历1900年正月初一
		int iYear = 1900;
		int daysOfYear = 0;
		// Whole lunar years are subtracted until offset is zero or below. A negative result means
		// the last year overshot, so it is added back below. For example, an offset of 10 minus a
		// first year of 354 gives -344, which is restored to 10 in that first year.
		while (iYear < 2050 && offset > 0) {
			daysOfYear = yearDays(iYear);
			offset -= daysOfYear;
			iYear++;
		}

		if (offset < 0) {
			offset += daysOfYear;
			iYear--;
		}
		this.year = iYear;

		int leapMonth = leapMonth(this.year);
		this.leap = false;

		// 计算农历月份
		// 阳历1900年1月31日为阴历1900年正月初一
		int iMonth = 1;
		int daysOfMonth = 0;
		// A leap month is counted by stepping iMonth back, so the increment returns it to
		// leapMonth+1, and leapDays is subtracted once. The flag is cleared after the regular
		// month that follows is subtracted.
		while (iMonth < 13 && offset > 0) {
			// 闰月
			if (leapMonth > 0 && iMonth == (leapMonth + 1) && !leap) {
				--iMonth;
				this.leap = true;
				daysOfMonth = leapDays(this.year);
			} else {
				daysOfMonth = monthDays(this.year, iMonth);
			}
			offset -= daysOfMonth;

			// 解除闰月
			if (leap && iMonth == (leapMonth + 1)) {
				this.leap = false;
			}
			if (!leap) {
			}
			iMonth++;
		}

		// Handles an offset that ends at exactly 0 while iMonth sits right after the leap month.
		// It flips leap and, when leap was not set, steps back to the leap month.
		if (offset == 0 && leapMonth > 0 && iMonth == leapMonth + 1) {
			if (leap) {
				leap = false;
			} else {
				leap = true;
				--iMonth;
			}
		}

		if (offset < 0) {
			offset += daysOfMonth;
			--iMonth;
		}
		this.month = iMonth;

		// offset now counts the days already passed in the month, so 0 means day 1.
		this.day = offset + 1;
	}

	// ====== 传回农历 y年的总天数
	private static int yearDays(int y) {
		// Starts from twelve 29-day months and adds one day for each set bit from 0x8000 down to
		// 0x10. These are the same bits monthDays reads for months 1 to 12; any leap month is
		// added at the end.
		int i, sum = 348;
		for (i = 0x8000; i > 0x8; i >>= 1) {
			if ((LunarResource.lunarInfo[y - 1900] & i) != 0) {
				sum += 1;
			}
		}
		return (sum + leapDays(y));
	}

	// 传回农历 y年闰月的天数
	private static int leapDays(int y) {
		if (leapMonth(y) != 0) {
			// Bit 0x10000 picks 30 days instead of 29 for the leap month.
			if ((LunarResource.lunarInfo[y - 1900] & 0x10000) != 0) {
				return 30;
			} else {
				return 29;
			}
		} else {
			return 0;
		}
	}

	// ====== 传回农历 y年闰哪个月 1-12 , 没闰传回 0
	private static int leapMonth(int y) {
		// The low four bits hold the leap month, and 0 means the year has none.
		return (int) (LunarResource.lunarInfo[y - 1900] & 0xf);
	}

	// ====== 传回农历 y年m月的总天数
	private static int monthDays(int y, int m) {
		// Month m reads bit 0x10000 >> m, so month 1 reads 0x8000 and month 12 reads 0x10.
		if ((LunarResource.lunarInfo[y - 1900] & (0x10000 >> m)) == 0) {
			return 29;
		} else {
			return 30;
		}
	}

	// ====== 传回对应的天干地支
	private static String cyclicalm(int num) {
		return (LunarResource.Gan[num % 10] + LunarResource.Zhi[num % 12]);
	}

	/**
	 * 返回农历日对应的中文名
	 * @param day 1-30
	 * @return 对应的中文名字，大于30返回空字符
	 */
	public static String getChinaDayString(int day) {
        if(day > 30) {
            return "";
        }

		// 01，11，21等显示初一，十一，廿一
        String chineseTen[] = { "初", "十", "廿", "卅" };
        int n;
        // For day 21, n is 0 and the prefix index is 21/10 = 2. Days 10, 20 and 30 are returned
        // whole, because day/10 would pick the next prefix.
        if (day % 10 == 0) {
            n = 9;
        } else {
            n = (day % 10) - 1;
        }

		if (day == 10) {
			return "初十";
		} else if (day == 20) {
			return "二十";
		} else if (day == 30) {
			return "三十";
		} else {
			return chineseTen[day / 10] + LunarResource.chineseNumber[n];
		}
	}

	public final String animalsYear() {
		return LunarResource.Animals[(year - 4) % 12];
	}

	public final String cyclical() {
		// Year 1900 gives num 36, which picks Gan[6] and Zhi[0].
		int num = year - 1900 + 36;
		return (cyclicalm(num));
	}

    public final Calendar getCalendar() {
        return calendar;
    }

	@Override
	public String toString() {
        //返回对应的节气、节日（农历节日、公历节日）
        String festival;
        int resultMonth = gregorianMonth + 1;
        // Builds an MMDD key with zero padding. For example, month index 0 and day 5 give "0105".
        String monthStr = resultMonth / 10 == 0 ? "0" + resultMonth : resultMonth + "";
        String dayStr = gregorianDay / 10 == 0 ? "0" + gregorianDay : gregorianDay + "";
        String index = monthStr + dayStr;
        LunarResource.setCurrentYear(gregorianYear);
        festival = LunarResource.lunar_festivals_current_year.get(index);

        //未查询到节气、节日则显示日期
        if (TextUtils.isEmpty(festival)) {
            festival = getChinaDayString(day);
        }
        return festival;
	}

    public String getLunarDate() {
        String result;
        String yearStr = cyclical();
        //月份
        String monthStr;
        // Months 1, 11 and 12 have their own names; the others index chineseNumber by month - 1.
        if (month == 1) {
            monthStr = "正";
        } else if (month == 11) {
            monthStr = "冬";
        } else if (month == 12) {
            monthStr = "腊";
        } else {
            monthStr = LunarResource.chineseNumber[month - 1];
        }

        //日
        String dayStr = getChinaDayString(day);

        result = String.format("%s年%s月%s", yearStr, monthStr, dayStr);
        return result;
    }

}
