/*
 * Pairs a tag with two string resource ids, a survey name and a description, all of which can be
 * replaced after construction.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class SurveyBean {
    private String tag;
    private int surveyName;
    private int surveyDescribe;

    public SurveyBean(String tag, @StringRes int surveyName, @StringRes int surveyDescribe) {
        this.tag = tag;
        this.surveyName = surveyName;
        this.surveyDescribe = surveyDescribe;
    }

    public int getSurveyDescribe() {
        return surveyDescribe;
    }

    public int getSurveyName() {
        return surveyName;
    }

    public String getTag() {
        return tag;
    }

    public void setSurveyDescribe(int surveyDescribe) {
        this.surveyDescribe = surveyDescribe;
    }

    public void setSurveyName(int surveyName) {
        this.surveyName = surveyName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @NonNull
    @Override
    public String toString() {
        // The tag is left out of this text.
        return "SurveyBean{" +
                "surveyName=" + surveyName +
                ", surveyDescribe=" + surveyDescribe +
                '}';
    }
}
