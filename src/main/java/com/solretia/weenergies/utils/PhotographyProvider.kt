/*
 * Picks a drawable resource id for the current season and time of day. Three fixed Photography
 * sets (welcome, splash and overview) each hold a day and a night image for every season.
 * getPhotographyResource reads the season from dateProvider's current date, then uses
 * dateProvider.isDay to choose between that season's day and night image. The INVALID season falls
 * back to the summer images.
 */
package com.solretia.weenergies.utils

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.SeasonType.Fall
import com.solretia.weenergies.utils.SeasonType.Spring
import com.solretia.weenergies.utils.SeasonType.Summer
import com.solretia.weenergies.utils.SeasonType.Winter

class PhotographyProvider(val dateProvider: DateProvider) {

  /**
   * Winter uses the same drawable for day and night, and summer and spring share one day/night
   * pair. Only fall has welcome images of its own.
   */
  val welcomePhotography = Photography(
      winter = Winter(
          timeOfDay = TimeOfDay(
              day = R.drawable.splash_winter,
              night = R.drawable.splash_winter
          )
      ),
      summer = Summer(
          timeOfDay = TimeOfDay(
              day = R.drawable.welcome_spring_summer_day,
              night = R.drawable.welcome_spring_summer_night
          )
      ),
      fall = Fall(
          timeOfDay = TimeOfDay(
              day = R.drawable.welcome_day,
              night = R.drawable.welcome_night
          )
      ),
      spring = Spring(
          timeOfDay = TimeOfDay(
              day = R.drawable.welcome_spring_summer_day,
              night = R.drawable.welcome_spring_summer_night
          )
      )
  )

  /**
   * Built the same way as welcomePhotography. Summer and spring share the splash_summer_spring
   * pair.
   */
  val splashPhotography = Photography(
      winter = Winter(
          timeOfDay = TimeOfDay(
              day = R.drawable.splash_winter,
              night = R.drawable.splash_winter
          )
      ),
      summer = Summer(
          timeOfDay = TimeOfDay(
              day = R.drawable.splash_summer_spring_day,
              night = R.drawable.splash_summer_spring_night
          )
      ),
      fall = Fall(
          timeOfDay = TimeOfDay(
              day = R.drawable.splash_day,
              night = R.drawable.splash_night
          )
      ),
      spring = Spring(
          timeOfDay = TimeOfDay(
              day = R.drawable.splash_summer_spring_day,
              night = R.drawable.splash_summer_spring_night
          )
      )
  )

  /**
   * Differs from splashPhotography only in the fall images, which use the overview backgrounds.
   */
  val overviewPhotography = Photography(
      winter = Winter(
          timeOfDay = TimeOfDay(
              day = R.drawable.splash_winter,
              night = R.drawable.splash_winter
          )
      ),
      summer = Summer(
          timeOfDay = TimeOfDay(
              day = R.drawable.splash_summer_spring_day,
              night = R.drawable.splash_summer_spring_night
          )
      ),
      fall = Fall(
          timeOfDay = TimeOfDay(
              day = R.drawable.overview_background_day,
              night = R.drawable.overview_background_night
          )
      ),
      spring = Spring(
          timeOfDay = TimeOfDay(
              day = R.drawable.splash_summer_spring_day,
              night = R.drawable.splash_summer_spring_night
          )
      )
  )

  /**
   * The when covers every Season value without an else branch. Adding a Season value therefore
   * stops this from compiling until a branch for it is added here.
   */
  fun getPhotographyResource(photography: Photography): Int {
    val seasonType = dateProvider.currentDate().season()

    return when(seasonType) {
      Season.WINTER -> {
        photography.winter.let {
          // isDay is read on every call, so the same Photography can return different ids over
          // time. For example, at night in fall, welcomePhotography gives
          // R.drawable.welcome_night.
          if (dateProvider.isDay) it.timeOfDay.day else it.timeOfDay.night
        }
      }
      Season.FALL -> {
        photography.fall.let {
          if (dateProvider.isDay) it.timeOfDay.day else it.timeOfDay.night
        }
      }
      Season.SUMMER -> {
        photography.summer.let {
          if (dateProvider.isDay) it.timeOfDay.day else it.timeOfDay.night
        }
      }
      Season.SPRING -> {
        photography.spring.let {
          if (dateProvider.isDay) it.timeOfDay.day else it.timeOfDay.night
        }
      }
      /* Summer in case of an error */
      Season.INVALID -> {
        photography.summer.let {
          if (dateProvider.isDay) it.timeOfDay.day else it.timeOfDay.night
        }
      }
    }
  }

}
