/*
 * Robolectric test that each category button on HomeActivity starts its own category screen.
 */
package com.elsario.lovesticker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachButtonOpensItsCategory() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Object[][] buttons = {
                {R.id.btn_love, LoveActivity.class}, {R.id.btn_emoji, EmojiActivity.class},
                {R.id.btn_birthday, BirthdayActivity.class}, {R.id.btn_girl, GirlActivity.class},
                {R.id.btn_boy, BoyActivity.class}, {R.id.btn_couple, CoupleActivity.class},
                {R.id.btn_candy, CandyActivity.class}, {R.id.btn_rose, RoseActivity.class},
                {R.id.btn_teddy, TeddyActivity.class}, {R.id.btn_favourite, FavouriteActivity.class}};
        // getNextStartedActivity removes the intent it returns, so each click is checked on its
        // own intent.
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
