/*
 * Accumulates the outcome of one file import: the caller advances lineNumber before each line, and
 * recordSkippedLine files the current number. Only the first maxTrackedLines skipped or duplicate
 * line numbers are kept, while the counters keep growing.
 */
package com.RalriNor.myThoughts;

final class ImportReport {

	/**
	 * Held but not read by any code in this class.
	 */
	final ThoughtRepository repository;
	final int maxTrackedLines;
	int lineNumber;
	int errorCount;
	int[] skippedLines;
	int skippedCount;
	int rejectedCount;
	int duplicateCount = 0;
	int[] duplicateLines;
	int duplicateLineCount;

	/**
	 * maxTrackedLines must be set before the two arrays, since it gives their length of 5.
	 */
	public ImportReport(ThoughtRepository repository) {
		this.repository = repository;
		maxTrackedLines = 5;
		lineNumber = 0;
		errorCount = 0;
		skippedLines = new int[maxTrackedLines];
		skippedCount = 0;
		rejectedCount = 0;
		duplicateCount = 0;
		duplicateLines = new int[maxTrackedLines];
		duplicateLineCount = 0;
	}

	/**
	 * Uses lineNumber as it stands, so the caller must advance it first. A sixth skipped line is
	 * counted but its number is dropped, because the array holds five.
	 */
	public final void recordSkippedLine() {
		if (skippedCount < maxTrackedLines) {
			skippedLines[skippedCount++] = lineNumber;
		}
		rejectedCount++;
		errorCount++;
	}
}
