package co.lorbemex.android.app.survey.rating;

public abstract class RatingBase {

}
