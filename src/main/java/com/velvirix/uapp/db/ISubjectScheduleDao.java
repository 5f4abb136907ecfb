/*
 * Declares a single read that returns the SubjectSchedule list.
 */
package com.velvirix.uapp.db;

import com.velvirix.uapp.SubjectSchedule;

import java.util.List;

public abstract interface ISubjectScheduleDao {
    public abstract List<SubjectSchedule> selectSubjectSchedule();
}
