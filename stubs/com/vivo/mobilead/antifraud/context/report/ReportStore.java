// Stand-in for the anti-fraud SDK's store of reports that could not be sent
// (com.vivo.mobilead.antifraud.context.report.ReportStore): kept for this run, by package.
package com.vivo.mobilead.antifraud.context.report;

import java.util.ArrayList;
import java.util.List;

public class ReportStore {
    private static final ReportStore INSTANCE = new ReportStore();
    private final List<String[]> reports = new ArrayList<>();

    public static ReportStore getInstance() {
        return INSTANCE;
    }

    public synchronized void saveReport(String report, String packageName) {
        reports.add(new String[]{report, packageName});
    }

    public synchronized List<String[]> getReports() {
        return new ArrayList<>(reports);
    }
}
