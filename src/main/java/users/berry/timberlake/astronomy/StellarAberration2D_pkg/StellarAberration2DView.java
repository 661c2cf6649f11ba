/*
 * Builds the window for the 2D aberration model: it registers the model under the name _model,
 * hands itself to the model, then declares each element with a property string. Plain names such
 * as tx, xT, yL, xApp, v and angle bind to model fields, while %_model...% entries call the
 * model's helper methods.
 */
package users.berry.timberlake.astronomy.StellarAberration2D_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

class StellarAberration2DView extends EjsControl implements View {

  private StellarAberration2D _model;

  public StellarAberration2DView(StellarAberration2DSimulation _sim, String _replaceName, java.awt.Frame _replaceOwnerFrame) {
    super(_sim, _replaceName, _replaceOwnerFrame);
    _model = (StellarAberration2D) _sim.getModel();
    _model._view = this;
    addTarget("_model", _model);
    add("Frame", "name=aberration2Dframe;visible=true;exit=true");
    add("DrawingPanel", "name=aberration2Dpanel;parent=aberration2Dframe;minimumX=-0.5;maximumX=4;minimumY=-0.3;maximumY=1.7;square=true");
    // Centred at x 1.75 and 6 wide, the ground spans -1.25 to 4.75, wider than the panel's -0.5 to
    // 4, with its top edge at y 0.
    add("Shape", "name=groundRectangle;parent=aberration2Dpanel;x=1.75;y=-0.15;sizeX=6;sizeY=0.3;style=RECTANGLE;color=GREEN");
    // With no x or y, this grey copy stays where the telescope started. The dark one below is the
    // same (tx, ty) segment shifted by xT.
    add("Segment", "name=initialTelescope;parent=aberration2Dpanel;sizeX=tx;sizeY=ty;lineWidth=6;color=LIGHT_GRAY");
    add("Segment", "name=telescope;parent=aberration2Dpanel;x=xT;sizeX=tx;sizeY=ty;lineWidth=6;color=DARK_GRAY");
    add("Shape", "name=lightParticle;parent=aberration2Dpanel;x=xL;y=yL;color=ORANGE");
    add("Shape", "name=star;parent=aberration2Dpanel;x=tx;y=H;color=ORANGE");
    add("Shape", "name=appStar;parent=aberration2Dpanel;x=xApp;y=H;color=RED");
    // Ends at height H + (yL - H) = yL, on the light particle.
    add("Segment", "name=starLine;parent=aberration2Dpanel;x=tx;y=H;sizeY=%_model._method_for_starLine_sizeY()%;color=ORANGE");
    // Starts at the moving telescope's top (xT + tx, ty) and ends at (xApp, H), since the sizes
    // add back to those points.
    add("Segment", "name=appStarLine;parent=aberration2Dpanel;x=%_model._method_for_appStarLine_x()%;y=ty;sizeX=%_model._method_for_appStarLine_sizeX()%;sizeY=%_model._method_for_appStarLine_sizeY()%;color=RED");
    // Runs xT to the right from the starting top at tx, drawn 0.05 above the telescope's top.
    add("Arrow", "name=distanceArrowTop;parent=aberration2Dpanel;x=tx;y=%_model._method_for_distanceArrowTop_y()%;sizeX=xT");
    add("Arrow", "name=distanceArrowBottom;parent=aberration2Dpanel;y=-0.05;sizeX=xT");
    add("Panel", "name=buttonsPanel;parent=aberration2Dframe;position=south;layout=hbox");
    add("TwoStateButton", "name=playPauseButton;parent=buttonsPanel;variable=_isPaused;actionOn=_model._method_for_playPauseButton_actionOn();actionOff=_model._method_for_playPauseButton_actionOff()");
    add("Button", "name=stepButton;parent=buttonsPanel;action=_model._method_for_stepButton_action()");
    add("Button", "name=resetButton;parent=buttonsPanel;action=_model._method_for_resetButton_action()");
    add("Label", "name=speedLabel;parent=buttonsPanel");
    add("Slider", "name=speedSlider;parent=buttonsPanel;variable=v;minimum=0;maximum=0.9");
    add("NumberField", "name=speedValue;parent=buttonsPanel;variable=v");
    add("Label", "name=angleLabel;parent=buttonsPanel");
    add("Slider", "name=angSlider;parent=buttonsPanel;variable=angle;minimum=0;maximum=60");
    add("NumberField", "name=angleValue;parent=buttonsPanel;variable=angle");
    add("MenuBar", "name=aberrationMenuBar;parent=aberration2Dframe");
    add("Menu", "name=optionsMenu;parent=aberrationMenuBar");
    add("CheckBoxMenuItem", "name=setTiltBox;parent=optionsMenu;variable=setTilt");
  }
}
