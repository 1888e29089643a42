/*
 * Pairs a tag with a single int surveyName, both settable; unlike SurveyBean it has no description
 * and no @StringRes on its constructor.
 */
package com.prirara.whatsapp.status.saver.download.bean;

public class SurveyDialogBean {
    private String tag;
    private int surveyName;

    public SurveyDialogBean(String tag, int surveyName) {
        this.tag = tag;
        this.surveyName = surveyName;
    }

    public int getSurveyName() {
        return surveyName;
    }

    public String getTag() {
        return tag;
    }

    public void setSurveyName(int surveyName) {
        this.surveyName = surveyName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
