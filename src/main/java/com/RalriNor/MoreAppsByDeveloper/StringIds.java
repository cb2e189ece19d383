/*
 * Holds the string resource ids for the app list as int constants copied from R.string. They are
 * ids, so the text itself is only obtained by resolving them against a Context, for example with
 * getString. Apart from one heading, the fields come in Title and Description pairs that share a
 * stem with one icon in DrawableIds and are listed in the same order. The class has no methods or
 * state, and a string missing from the resources breaks the build at its R reference.
 */
package com.RalriNor.MoreAppsByDeveloper;

import com.RalriNor.myThoughts.R;

/**
 * String resource ids of the app list, pointing at the app's R.
 */
public final class StringIds
{
	/**
	 * This is the one field outside the pairs: it has no Description and no icon in DrawableIds.
	 */
	public static final int moreAppsTitle = R.string.more_apps_title;
	/**
	 * From here on every Title is followed directly by its Description, giving 29 pairs; with the
	 * heading above, that makes 59 fields.
	 */
	public static final int bizVizAutoTitle = R.string.biz_viz_auto_title;
	public static final int bizVizAutoDescription = R.string.biz_viz_auto_description;
	public static final int drawNamesTitle = R.string.draw_names_title;
	public static final int drawNamesDescription = R.string.draw_names_description;
	public static final int goThereTitle = R.string.go_there_title;
	public static final int goThereDescription = R.string.go_there_description;
	public static final int invoiceAutoTitle = R.string.invoice_auto_title;
	public static final int invoiceAutoDescription = R.string.invoice_auto_description;
	public static final int lottoLootTitle = R.string.lotto_loot_title;
	public static final int lottoLootDescription = R.string.lotto_loot_description;
	public static final int myThoughtsTitle = R.string.my_thoughts_title;
	public static final int myThoughtsDescription = R.string.my_thoughts_description;
	public static final int seekTitle = R.string.seek_title;
	public static final int seekDescription = R.string.seek_description;
	public static final int stopLightTitle = R.string.stop_light_title;
	public static final int stopLightDescription = R.string.stop_light_description;
	public static final int redCardTitle = R.string.red_card_title;
	public static final int redCardDescription = R.string.red_card_description;
	public static final int wheelOfDecisionTitle = R.string.wheel_of_decision_title;
	public static final int wheelOfDecisionDescription = R.string.wheel_of_decision_description;
	/**
	 * The pairs continue unchanged to the end, and DrawableIds lists its icons in this same
	 * sequence, also reaching quotesAthletesIcon at this point.
	 */
	public static final int quotesAthletesTitle = R.string.quotes_athletes_title;
	public static final int quotesAthletesDescription = R.string.quotes_athletes_description;
	public static final int quotesBuddhaTitle = R.string.quotes_buddha_title;
	public static final int quotesBuddhaDescription = R.string.quotes_buddha_description;
	public static final int chineseSayingsTitle = R.string.chinese_sayings_title;
	public static final int chineseSayingsDescription = R.string.chinese_sayings_description;
	/**
	 * Some stems put quotes last, as confuciusQuotes and militaryQuotes do, and the R names follow
	 * the field names with underscores, so stems must be matched field by field rather than by
	 * pattern.
	 */
	public static final int confuciusQuotesTitle = R.string.confucius_quotes_title;
	public static final int confuciusQuotesDescription = R.string.confucius_quotes_description;
	public static final int quotesFitnessTitle = R.string.quotes_fitness_title;
	public static final int quotesFitnessDescription = R.string.quotes_fitness_description;
	public static final int funnySexyTitle = R.string.funny_sexy_title;
	public static final int funnySexyDescription = R.string.funny_sexy_description;
	public static final int quotesGandhiTitle = R.string.quotes_gandhi_title;
	public static final int quotesGandhiDescription = R.string.quotes_gandhi_description;
	public static final int happinessTitle = R.string.happiness_title;
	public static final int happinessDescription = R.string.happiness_description;
	public static final int quotesIndiaTitle = R.string.quotes_india_title;
	public static final int quotesIndiaDescription = R.string.quotes_india_description;
	/**
	 * Stems here drop the quotes prefix that some neighbours carry, and DrawableIds copies each
	 * stem exactly as written.
	 */
	public static final int inspirationalTitle = R.string.inspirational_title;
	public static final int inspirationalDescription = R.string.inspirational_description;
	public static final int leadershipTitle = R.string.leadership_title;
	public static final int leadershipDescription = R.string.leadership_description;
	public static final int quotesLifeTitle = R.string.quotes_life_title;
	public static final int quotesLifeDescription = R.string.quotes_life_description;
	public static final int militaryQuotesTitle = R.string.military_quotes_title;
	public static final int militaryQuotesDescription = R.string.military_quotes_description;
	public static final int motivationalTitle = R.string.motivational_title;
	public static final int motivationalDescription = R.string.motivational_description;
	public static final int parentingQuotesTitle = R.string.parenting_quotes_title;
	public static final int parentingQuotesDescription = R.string.parenting_quotes_description;
	public static final int positiveThinkingTitle = R.string.positive_thinking_title;
	public static final int positiveThinkingDescription = R.string.positive_thinking_description;
	public static final int selfImprovementTitle = R.string.self_improvement_title;
	public static final int selfImprovementDescription = R.string.self_improvement_description;
	public static final int sportsTitle = R.string.sports_title;
	public static final int sportsDescription = R.string.sports_description;
	public static final int quotesWeightLossTitle = R.string.quotes_weight_loss_title;
	/**
	 * This is the closing pair. A new entry needs its Title and Description here, the matching
	 * strings in the resources, and an icon with the same stem in DrawableIds.
	 */
	public static final int quotesWeightLossDescription = R.string.quotes_weight_loss_description;
}
