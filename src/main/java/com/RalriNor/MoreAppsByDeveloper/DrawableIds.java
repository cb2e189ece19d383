/*
 * Collects the icon drawable ids of the app list as int constants, each copied from the app's
 * generated R.drawable. The class holds nothing else: no methods, no state, and no ordering that
 * code relies on. An icon removed or renamed in the resources must change here too, because a
 * missing R.drawable field stops the build.
 */
package com.RalriNor.MoreAppsByDeveloper;

import com.RalriNor.myThoughts.R;

/**
 * Icon resource ids of the app list, pointing at the app's R.
 */
public final class DrawableIds
{
	/**
	 * Every icon field has a Title and a Description twin in StringIds under the same stem and in
	 * the same order, and only the names tie them together.
	 */
	public static final int bizVizAutoIcon = R.drawable.biz_viz_auto_icon;
	public static final int drawNamesIcon = R.drawable.draw_names_icon;
	public static final int goThereIcon = R.drawable.go_there_icon;
	public static final int invoiceAutoIcon = R.drawable.invoice_auto_icon;
	public static final int lottoLootIcon = R.drawable.lotto_loot_icon;
	public static final int myThoughtsIcon = R.drawable.my_thoughts_icon;
	public static final int seekIcon = R.drawable.seek_icon;
	public static final int stopLightIcon = R.drawable.stop_light_icon;
	public static final int redCardIcon = R.drawable.red_card_icon;
	public static final int wheelOfDecisionIcon = R.drawable.wheel_of_decision_icon;
	public static final int quotesAthletesIcon = R.drawable.quotes_athletes_icon;
	public static final int quotesBuddhaIcon = R.drawable.quotes_buddha_icon;
	public static final int chineseSayingsIcon = R.drawable.chinese_sayings_icon;
	public static final int confuciusQuotesIcon = R.drawable.confucius_quotes_icon;
	public static final int quotesFitnessIcon = R.drawable.quotes_fitness_icon;
	public static final int funnySexyIcon = R.drawable.funny_sexy_icon;
	public static final int quotesGandhiIcon = R.drawable.quotes_gandhi_icon;
	public static final int happinessIcon = R.drawable.happiness_icon;
	public static final int quotesIndiaIcon = R.drawable.quotes_india_icon;
	public static final int inspirationalIcon = R.drawable.inspirational_icon;
	public static final int leadershipIcon = R.drawable.leadership_icon;
	public static final int quotesLifeIcon = R.drawable.quotes_life_icon;
	public static final int militaryQuotesIcon = R.drawable.military_quotes_icon;
	public static final int motivationalIcon = R.drawable.motivational_icon;
	public static final int parentingQuotesIcon = R.drawable.parenting_quotes_icon;
	public static final int positiveThinkingIcon = R.drawable.positive_thinking_icon;
	public static final int selfImprovementIcon = R.drawable.self_improvement_icon;
	public static final int sportsIcon = R.drawable.sports_icon;
	/**
	 * This is the last entry. Adding an app means a new icon here and a new pair in StringIds,
	 * because nothing checks the two classes against each other.
	 */
	public static final int quotesWeightLossIcon = R.drawable.quotes_weight_loss_icon;
}
